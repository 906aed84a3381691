package ads.mediation;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ads SDK's parcel helpers (play-services-ads is not served here). They hand on
 * to android.os.Parcel: an interface goes as its binder, a parcelable in the typed-object form.
 * enforceNoDataAvail does what Parcel.enforceNoDataAvail does from API 33 on.
 */
public final class ParcelUtils {
    private ParcelUtils() {}

    public static void enforceNoDataAvail(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongInterface(value);
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readTypedObject(creator);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        parcel.writeTypedObject(value, 0);
    }
}
