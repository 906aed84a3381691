package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.Lifecycle.Event under its shrunk name: the library's events in
 * the library's order; of converts one of the library's events, and a (getTargetState) asks the
 * library's event for the state it leads to.
 */
public enum o_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    public static o_2 of(Lifecycle.Event event) {
        return valueOf(event.name());
    }

    public p_2 a() {
        return p_2.of(Lifecycle.Event.valueOf(name()).getTargetState());
    }
}
