package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.LifecycleOwner under its shrunk name. Owners that the library
 * hands in are wrapped by {@link #of}.
 */
public interface w_2 extends LifecycleOwner {
    static w_2 of(LifecycleOwner owner) {
        if (owner == null || owner instanceof w_2) return (w_2) owner;
        return owner::getLifecycle;
    }
}
