/*
 * Client-side BinderProxy bound to the RTB rewarded callback descriptor, using mode 0.
 */
package ads.mediation;

import android.os.IBinder;

public final class RewardedCallbackProxy extends BinderProxy {
    public RewardedCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback", 0);
    }

}
