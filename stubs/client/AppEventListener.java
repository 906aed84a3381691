package client;

/**
 * Stand-in for the ads SDK's IAppEventListener binder interface; x1.B_2 is the same interface
 * under its shrunk name, so a local AppEventListenerStub is one too.
 */
public interface AppEventListener extends x1.B_2 {
}
