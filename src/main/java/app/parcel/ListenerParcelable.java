/*
 * Parcels a flag, an optional app event listener and a raw binder as SafeParcel fields 1, 2 and 3,
 * read back by ParcelCreator kind 1. On the way in, the listener binder is turned into an
 * IAppEventListener. On the way out, that listener is turned back into its binder, so only binders
 * cross the Parcel.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import client.AppEventListenerProxy;
import client.IAppEventListener;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.SafeParcelFields;

public final class ListenerParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListenerParcelable> CREATOR = new ParcelCreator(1);
    public final boolean enabled;
    public final IAppEventListener listener;
    public final IBinder binder;

    public ListenerParcelable(boolean enabled, IBinder listenerBinder, IBinder binder) {
        this.enabled = enabled;
        IAppEventListener appEventListener;
        if (listenerBinder != null) {
            int unused = ads.mediation.ClassInit.marker;
            // Use the local interface when available, otherwise wrap the binder in a proxy.
            IInterface local = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            appEventListener = local instanceof IAppEventListener ? (IAppEventListener) local
                    : new AppEventListenerProxy(listenerBinder, "com.google.android.gms.ads.internal.client.IAppEventListener", 0);
        } else {
            appEventListener = null;
        }
        this.listener = appEventListener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelFields.writeHeader(out, 1, 4);
        out.writeInt(this.enabled ? 1 : 0);
        IInterface appEventListener = this.listener;
        // A null listener writes a null binder for field 2, and the reader passes that on as null,
        // so the field round-trips as no listener.
        SafeParcelWriter.writeIBinder(out, 2, appEventListener == null ? null : appEventListener.asBinder(), false);
        SafeParcelWriter.writeIBinder(out, 3, this.binder, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
