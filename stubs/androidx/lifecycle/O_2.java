package androidx.lifecycle;

/**
 * Stand-in for the companion of androidx.lifecycle.ReportFragment under its shrunk name: reading c
 * makes sure ReportFragment and its companion are initialized.
 */
public final class O_2 {
    public static final int c = System.identityHashCode(ReportFragment.Companion);

    private O_2() {}
}
