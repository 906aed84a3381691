package L1;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/** Stand-in for a shrunk facade of merged static helpers: y is kotlin.collections.CollectionsKt.listOf. */
public final class a_2 {
    private a_2() {}

    @SuppressWarnings("rawtypes")
    public static List y(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    // SafeParcelReader: T validateObjectHeader, Q skipUnknownField, G readBoolean, H readIBinder,
    // m createString, p ensureAtEnd.
    public static int T(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void Q(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static boolean G(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static IBinder H(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static String m(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static void p(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
