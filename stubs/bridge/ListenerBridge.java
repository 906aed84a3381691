package bridge;

/** Stand-in for the ads SDK's bridge that holds a mediation adapter listener. */
public final class ListenerBridge {
    public final Object listener;

    public ListenerBridge(Object listener) {
        this.listener = listener;
    }
}
