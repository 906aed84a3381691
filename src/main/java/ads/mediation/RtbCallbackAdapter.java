/*
 * Adapts a ResultCallback to a native RTB callback Binder: each delivered result has its
 * impression data sent through the native callback proxy.
 */
package ads.mediation;

import android.os.Parcel;
import android.os.RemoteException;

import api.ResultCallback;
import client.AdImpressionData;
import logging.AdLog;
import result.AdResult;

public final class RtbCallbackAdapter implements ResultCallback {

    public final int index;
    public final NativeCallbackProxy nativeCallback;

    public RtbCallbackAdapter(AdapterHolder adapterHolder, NativeCallbackProxy nativeCallbackProxy, int i) {
        this.index = i;
        this.nativeCallback = nativeCallbackProxy;
    }

    @Override
    public final void deliverResult(AdResult adResult) {
        // Every index value runs the same steps. The result's impression data is written as a
        // parcelable into a fresh request, which is sent synchronously with code 3.
        switch (index) {
            case 0:
                try {
                    // transactOneway rethrows RemoteException unchecked; this lets the catch clause compile
                    if (false) {
                        throw (RemoteException) null;
                    }
                    NativeCallbackProxy nativeCallbackProxy = nativeCallback;
                    AdImpressionData adImpressionData = adResult.getImpressionData();
                    Parcel obtainRequestParcel = nativeCallbackProxy.obtainRequestParcel();
                    ParcelUtils.writeParcelable(obtainRequestParcel, adImpressionData);
                    nativeCallbackProxy.transactOneway(obtainRequestParcel, 3);
                } catch (RemoteException e) {
                    // A RemoteException from the call is logged with an empty message and is not
                    // passed on to the caller of deliverResult.
                    AdLog.logError("", e);
                }
                break;
            default:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    NativeCallbackProxy nativeCallbackProxy1 = nativeCallback;
                    AdImpressionData adImpressionData1 = adResult.getImpressionData();
                    Parcel obtainRequestParcel1 = nativeCallbackProxy1.obtainRequestParcel();
                    ParcelUtils.writeParcelable(obtainRequestParcel1, adImpressionData1);
                    nativeCallbackProxy1.transactOneway(obtainRequestParcel1, 3);
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                }
        }
    }
}
