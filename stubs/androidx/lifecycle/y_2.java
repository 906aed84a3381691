package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.LifecycleRegistry under its shrunk name: a is addObserver, f is
 * removeObserver. The registry keeps its state private, so d holds it here: the new state is set
 * before the observers hear of the move, and after the move d holds the state the registry
 * settled on.
 */
public class y_2 extends LifecycleRegistry {
    public p_2 d;

    public y_2(LifecycleOwner owner) {
        super(owner);
        d = p_2.of(getCurrentState());
    }

    public final void a(u_2 observer) {
        addObserver(observer);
    }

    public final void f(u_2 observer) {
        removeObserver(observer);
    }

    @Override
    public void setCurrentState(Lifecycle.State state) {
        d = p_2.of(state);
        try {
            super.setCurrentState(state);
        } finally {
            d = p_2.of(getCurrentState());
        }
    }

    @Override
    public void handleLifecycleEvent(Lifecycle.Event event) {
        d = p_2.of(event.getTargetState());
        try {
            super.handleLifecycleEvent(event);
        } finally {
            d = p_2.of(getCurrentState());
        }
    }
}
