package logging;

import android.util.Log;

/** Stand-in for the ads SDK's logger: it hands on to android.util.Log. */
public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {}

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable thrown) {
        Log.w(TAG, thrown);
    }

    public static void logError(String message, Throwable thrown) {
        Log.e(TAG, message, thrown);
    }
}
