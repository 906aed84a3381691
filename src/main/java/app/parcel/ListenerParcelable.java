package app.parcel;

import N1.g_2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import x1.A_2;
import x1.B_2;

public final class ListenerParcelable extends J1.a_2 {
    /**
     * Kind 1 makes the shared ParcelCreator read parcels back into ListenerParcelable.
     */
    public static final Parcelable.Creator<ListenerParcelable> CREATOR = new ParcelCreator(1);
    public final boolean enabled;
    public final B_2 listener;
    public final IBinder binder;

    /**
     * A null listenerBinder leaves listener null. binder is stored as given and may also be null.
     */
    public ListenerParcelable(boolean enabled, IBinder listenerBinder, IBinder binder) {
        this.enabled = enabled;
        B_2 appEventListener;
        if (listenerBinder != null) {
            int unused = O1.d_2.d;
            // Use the local interface when available, otherwise wrap the binder in a proxy.
            IInterface local = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            appEventListener = local instanceof B_2 ? (B_2) local
                    : new A_2(listenerBinder, "com.google.android.gms.ads.internal.client.IAppEventListener", 0);
        } else {
            appEventListener = null;
        }
        this.listener = appEventListener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field ids 1 to 3 must match the cases that ParcelCreator kind 1 reads.
        int start = g_2.g0(out, 20293);
        g_2.f0(out, 1, 4);
        out.writeInt(this.enabled ? 1 : 0);
        IInterface appEventListener = this.listener;
        // A null listener is written as a null binder, so reading it back yields null.
        g_2.a0(out, 2, appEventListener == null ? null : appEventListener.asBinder());
        g_2.a0(out, 3, this.binder);
        g_2.h0(out, start);
    }
}
