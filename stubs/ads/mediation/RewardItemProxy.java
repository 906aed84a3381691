package ads.mediation;

import android.os.IBinder;

/**
 * Stand-in for the ads SDK's IRewardItem proxy (play-services-ads is not served here).
 * MediationAdapterListenerStub reads a reward's type (code 1) and amount (code 2) through it.
 */
public final class RewardItemProxy extends BinderProxy {
    public RewardItemProxy(IBinder binder, String descriptor, int mode) {
        super(binder, descriptor, mode);
    }
}
