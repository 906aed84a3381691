/*
 * Concrete BinderProxy that takes its descriptor and mode from the caller and adds nothing.
 */
package ads.mediation;

import android.os.IBinder;

public final class MediationBinderProxy extends BinderProxy {
    public MediationBinderProxy(IBinder iBinder, String s, int i) {
        super(iBinder, s, i);
    }

}
