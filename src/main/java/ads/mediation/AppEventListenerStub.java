/*
 * Receives app events over Binder under the client app-event-listener descriptor and forwards them
 * to the listener held by the banner adapter listener's bridge. Only transaction code 1 is
 * handled. Any other code returns false, so onTransact reports it as not handled.
 */
package ads.mediation;

import android.os.Parcel;
import android.os.RemoteException;

import bridge.ListenerBridge;
import checks.ThreadChecks;
import client.AppEventListener;
import logging.AdLog;

public final class AppEventListenerStub extends BaseStub implements AppEventListener
{
    public static final int DEFAULT_FLAG;
    public final BannerAdapterListener mediationListener;

    static {
        DEFAULT_FLAG = 0;
    }

    public AppEventListenerStub(BannerAdapterListener listener) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.mediationListener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel from, Parcel to) {
        switch (code) {
            case 1:
                // The two strings are read in the order the caller wrote them and are passed to
                // onAppEvent in the same order.
                String readString = from.readString();
                String readString2 = from.readString();
                ParcelUtils.enforceNoDataAvail(from);
                ListenerBridge bridge = (ListenerBridge) mediationListener.listenerBridge;
                ThreadChecks.checkMainThread();
                AdLog.log("Adapter called onAppEvent.");
                try {
                    // the remote call may rethrow RemoteException unchecked; this lets the catch clause compile
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((IMediationAdapterListener) bridge.listener).onAppEvent(readString, readString2);
                } catch (RemoteException e) {
                    // A failing forward is logged here. The reply below is still written with no
                    // exception, so the remote caller sees success.
                    AdLog.logException(e);
                }
                to.writeNoException();
                return true;
            default:
                return false;
        }
    }

}
