package androidx.lifecycle;

import android.app.Activity;

/** Stand-in for androidx.lifecycle.ReportFragment under its shrunk name: b is injectIfNeededIn. */
public final class M_2 {
    private M_2() {}

    public static void b(Activity activity) {
        ReportFragment.injectIfNeededIn(activity);
    }
}
