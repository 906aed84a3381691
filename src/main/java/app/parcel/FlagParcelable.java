package app.parcel;

import N1.g_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagParcelable extends J1.a_2 {
    /**
     * Kind 0 makes the shared ParcelCreator read parcels back into FlagParcelable.
     */
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new ParcelCreator(0);
    public final boolean enabled;

    public FlagParcelable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field id 1 must match the id that ParcelCreator kind 0 reads back into enabled.
        int start = g_2.g0(out, 20293);
        g_2.f0(out, 1, 4);
        out.writeInt(this.enabled ? 1 : 0);
        g_2.h0(out, start);
    }
}
