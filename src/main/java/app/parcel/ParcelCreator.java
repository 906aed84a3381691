/*
 * Reads SafeParcel-encoded data back into one of three parcelable types, chosen by the kind given
 * at construction, and allocates typed arrays for them. Each branch validates the object header to
 * learn where the object ends and reads field headers in a loop up to that end. It keeps the
 * fields it knows, skips the rest, and checks that reading stopped exactly at the end before
 * calling the constructor.
 */
package app.parcel;

import ads.mediation.ThreeStringsParcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * One creator serves three classes. Kind 0 builds FlagParcelable, kind 1 builds
 * ListenerParcelable, and any other kind builds ThreeStringsParcel.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable class this creator reads and allocates.
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 0: {
                int end = SafeParcelReader.validateObjectHeader(in);
                boolean enabled = false;
                while (in.dataPosition() < end) {
                    // Casting the header int to char keeps its low 16 bits as the field id; for
                    // example, a header of 0x00040001 gives id 1.
                    int read = in.readInt();
                    if ((char) read != 1) {
                        // Unknown ids are skipped, so data with extra fields still parses, and a
                        // missing field 1 leaves enabled false.
                        SafeParcelReader.skipUnknownField(in, read);
                    } else {
                        enabled = SafeParcelReader.readBoolean(in, read);
                    }
                }
                // ensureAtEnd rejects data whose position does not land exactly on the end the
                // header declared.
                SafeParcelReader.ensureAtEnd(in, end);
                return new FlagParcelable(enabled);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(in);
                boolean enabled = false;
                IBinder listenerBinder = null;
                IBinder binder = null;
                while (in.dataPosition() < end) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            enabled = SafeParcelReader.readBoolean(in, read);
                            break;
                        case 2:
                            // Only the raw binder is read here, and ListenerParcelable's
                            // constructor turns it into a listener.
                            listenerBinder = SafeParcelReader.readIBinder(in, read);
                            break;
                        case 3:
                            binder = SafeParcelReader.readIBinder(in, read);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new ListenerParcelable(enabled, listenerBinder, binder);
            }
        }
        // Any kind other than 0 or 1 reaches this reader; fields 1 to 3 are strings, and any that
        // are left out stay null.
        int end = SafeParcelReader.validateObjectHeader(in);
        String first = null;
        String second = null;
        String third = null;
        while (in.dataPosition() < end) {
            int read = in.readInt();
            switch ((char) read) {
                case 1:
                    first = SafeParcelReader.createString(in, read);
                    break;
                case 2:
                    second = SafeParcelReader.createString(in, read);
                    break;
                case 3:
                    third = SafeParcelReader.createString(in, read);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, read);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ThreeStringsParcel(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new FlagParcelable[size];
            case 1:
                return new ListenerParcelable[size];
        }
        // Arrays use the same kind split as createFromParcel, so the runtime array type matches
        // the created objects.
        return new ThreeStringsParcel[size];
    }
}
