/*
 * Client-side BinderProxy bound to the RTB banner callback descriptor, using mode 0.
 */
package ads.mediation;

import android.os.IBinder;

public final class BannerCallbackProxy extends BinderProxy {
    public BannerCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", 0);
    }

}
