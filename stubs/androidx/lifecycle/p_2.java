package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.Lifecycle.State under its shrunk name. An enum can't be
 * extended, so this one lists the library's states in the library's order; of converts one of
 * the library's states.
 */
public enum p_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public static p_2 of(Lifecycle.State state) {
        return valueOf(state.name());
    }
}
