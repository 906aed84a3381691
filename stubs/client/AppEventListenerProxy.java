package client;

import android.os.IBinder;

/** Stand-in for the ads SDK's IAppEventListener proxy (play-services-ads is not served here), on the ads files' proxy base. */
public final class AppEventListenerProxy extends ads.mediation.BinderProxy implements IAppEventListener {
    public AppEventListenerProxy(IBinder binder, String descriptor, int mode) {
        super(binder, descriptor, mode);
    }
}
