package safeparcel;

import android.os.Parcel;

/**
 * Stand-in for the private field-header writer of play-services-basement's SafeParcelWriter:
 * writeHeader writes the header of a field of a known size under the given id.
 */
public final class SafeParcelFields {
    private SafeParcelFields() {}

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }
}
