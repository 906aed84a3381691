package O1;

/**
 * Stand-in for a shrunk ads SDK class whose static field ListenerParcelable reads only so that the
 * class is initialised first; nothing here needs initialising.
 */
public final class d_2 {
    public static int d;

    private d_2() {}
}
