/*
 * Client-side BinderProxy bound to the RTB native callback descriptor, using mode 0.
 */
package ads.mediation;

import android.os.IBinder;

public final class NativeCallbackProxy extends BinderProxy {
    public NativeCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", 0);
    }

}
