package ads.mediation;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for an ads SDK safe-parcelable (play-services-ads is not served here): three strings
 * as fields 1 to 3. app.parcel.ParcelCreator reads it for any kind but 0 and 1.
 */
public final class ThreeStringsParcel extends AbstractSafeParcelable {
    public final String first;
    public final String second;
    public final String third;

    public ThreeStringsParcel(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, first, false);
        SafeParcelWriter.writeString(out, 2, second, false);
        SafeParcelWriter.writeString(out, 3, third, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
