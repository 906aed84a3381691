package client;

/**
 * Stand-in for the ads SDK's IAppEventListener binder interface; IAppEventListener is the same interface
 * as ListenerParcelable names it, so a local AppEventListenerStub is one too.
 */
public interface AppEventListener extends IAppEventListener {
}
