package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.LifecycleEventObserver under its shrunk name; l is
 * onStateChanged. The owner and event that the library hands in are converted for l.
 */
public interface u_2 extends LifecycleEventObserver {
    void l(w_2 source, o_2 event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        l(w_2.of(source), o_2.of(event));
    }
}
