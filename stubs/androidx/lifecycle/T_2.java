package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.LifecycleOwnerKt under its shrunk name: d is getLifecycleScope. */
public final class T_2 {
    private T_2() {}

    public static LifecycleCoroutineScope d(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
