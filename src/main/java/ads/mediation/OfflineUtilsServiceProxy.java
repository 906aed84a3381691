/*
 * Client proxy that asks a remote service for an offline-utils binder and returns it typed as
 * IOfflineUtils.
 */
package ads.mediation;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import wrapper.ObjectWrapper;

public final class OfflineUtilsServiceProxy extends BinderProxy implements IRemoteCallback {

    /**
     * Sends the wrapper, the request and a fixed int, in that order, as synchronous transaction 1.
     * A null binder in the reply gives null. A same-process IOfflineUtils is returned directly,
     * and any other binder is wrapped in OfflineUtilsBinderProxy. The reply is recycled before
     * returning, and a remote failure propagates unchecked.
     */
    public final IOfflineUtils createOfflineUtils(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel) {
        IOfflineUtils offlineUtils;
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(data, objectWrapper);
        ParcelUtils.writeStrongInterface(data, adRequestParcel);
        data.writeInt(254380000);
        Parcel reply = transactAndReadResponse(data, 1);
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            offlineUtils = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            if (localInterface instanceof IOfflineUtils) {
                offlineUtils = (IOfflineUtils) localInterface;
            } else {
                offlineUtils = new OfflineUtilsBinderProxy(binder);
            }
        }

        reply.recycle();
        return offlineUtils;
    }

    public OfflineUtilsServiceProxy(IBinder iBinder, String s, int i) {
        super(iBinder, s, i);
    }
}
