package app.parcel;

import L1.a_2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One creator serves three classes. Kind 0 builds FlagParcelable, kind 1 builds
 * ListenerParcelable, and any other kind builds y1.a_2.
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
                int end = a_2.T(in);
                // Stays false when field 1 is absent from the parcel.
                boolean enabled = false;
                while (in.dataPosition() < end) {
                    int read = in.readInt();
                    // The char cast keeps the low 16 bits of the header int, and the switch
                    // compares them with the field id.
                    if ((char) read != 1) {
                        // Unknown field ids are skipped, so extra fields don't stop reading.
                        a_2.Q(in, read);
                    } else {
                        enabled = a_2.G(in, read);
                    }
                }
                a_2.p(in, end);
                return new FlagParcelable(enabled);
            }
            case 1: {
                int end = a_2.T(in);
                boolean enabled = false;
                IBinder listenerBinder = null;
                IBinder binder = null;
                while (in.dataPosition() < end) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            enabled = a_2.G(in, read);
                            break;
                        case 2:
                            listenerBinder = a_2.H(in, read);
                            break;
                        case 3:
                            binder = a_2.H(in, read);
                            break;
                        default:
                            a_2.Q(in, read);
                            break;
                    }
                }
                a_2.p(in, end);
                return new ListenerParcelable(enabled, listenerBinder, binder);
            }
        }
        // Every kind other than 0 and 1 lands here. Each of the three strings stays null if its
        // field is missing.
        int end = a_2.T(in);
        String first = null;
        String second = null;
        String third = null;
        while (in.dataPosition() < end) {
            int read = in.readInt();
            switch ((char) read) {
                case 1:
                    first = a_2.m(in, read);
                    break;
                case 2:
                    second = a_2.m(in, read);
                    break;
                case 3:
                    third = a_2.m(in, read);
                    break;
                default:
                    a_2.Q(in, read);
                    break;
            }
        }
        a_2.p(in, end);
        return new y1.a_2(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new FlagParcelable[size];
            case 1:
                return new ListenerParcelable[size];
        }
        return new y1.a_2[size];
    }
}
