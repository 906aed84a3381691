package ads.mediation;

import android.os.IBinder;

/**
 * Stand-in for the ads SDK's proxy to a remote rewarded-ad listener (play-services-ads is not
 * served here). MediationAdapterListenerStub forwards its events through it; whoever binds it
 * gives the descriptor and mode.
 */
public final class RewardedAdListenerProxy extends BinderProxy {
    public RewardedAdListenerProxy(IBinder binder, String descriptor, int mode) {
        super(binder, descriptor, mode);
    }
}
