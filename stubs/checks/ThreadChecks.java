package checks;

import com.google.android.gms.common.internal.Preconditions;

/** Stand-in for the ads SDK's main-thread check: Preconditions.checkMainThread. */
public final class ThreadChecks {
    private ThreadChecks() {}

    public static void checkMainThread() {
        Preconditions.checkMainThread();
    }
}
