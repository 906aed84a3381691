package N1;

import android.os.IBinder;
import android.os.Parcel;
import android.view.Window;

import androidx.core.view.WindowCompat;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for a shrunk facade of merged static helpers: M is WindowCompat.setDecorFitsSystemWindows,
 * L tells whether a text contains any of the given terms.
 */
public final class g_2 {
    private g_2() {}

    public static void M(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static boolean L(String text, String... terms) {
        for (String term : terms) {
            if (text.contains(term)) return true;
        }
        return false;
    }

    // SafeParcelWriter: g0 opens an object header under the given id and f0 writes the header of a
    // field of a known size (both private there, so written here), a0 writeIBinder, h0 finishObjectHeader.
    public static int g0(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void f0(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    public static void a0(Parcel parcel, int id, IBinder binder) {
        SafeParcelWriter.writeIBinder(parcel, id, binder, false);
    }

    public static void h0(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
