package client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ads SDK's parcelable impression data: its values, written as a bundle. */
public final class AdImpressionData implements Parcelable {
    public static final Parcelable.Creator<AdImpressionData> CREATOR = new Parcelable.Creator<AdImpressionData>() {
        @Override
        public AdImpressionData createFromParcel(Parcel in) {
            return new AdImpressionData(in.readBundle(AdImpressionData.class.getClassLoader()));
        }

        @Override
        public AdImpressionData[] newArray(int size) {
            return new AdImpressionData[size];
        }
    };

    public final Bundle values;

    public AdImpressionData(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }
}
