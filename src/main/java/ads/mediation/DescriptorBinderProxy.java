/*
 * Concrete BinderProxy that takes its descriptor and mode from the caller.
 */
package ads.mediation;

import android.os.IBinder;

public final class DescriptorBinderProxy extends BinderProxy {
    public DescriptorBinderProxy(IBinder iBinder, String s, int i) {
        super(iBinder, s, i);
    }

}
