/*
 * Carries one boolean across a Parcel in SafeParcel format, read back by ParcelCreator kind 0.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.SafeParcelFields;

public final class FlagParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new ParcelCreator(0);
    public final boolean enabled;

    public FlagParcelable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The header marks field 1, the id that ParcelCreator kind 0 looks for, and the flag
        // follows as an int, 1 for true and 0 for false.
        SafeParcelFields.writeHeader(out, 1, 4);
        out.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
