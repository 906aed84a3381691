/*
 * BinderProxy typed as IOfflineUtils, bound to the offline-utils descriptor in mode 0.
 */
package ads.mediation;

import android.os.IBinder;

public final class OfflineUtilsBinderProxy extends BinderProxy implements IOfflineUtils {
    public OfflineUtilsBinderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtils", 0);
    }
}
