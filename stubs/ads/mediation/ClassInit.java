package ads.mediation;

/**
 * Stand-in for an ads SDK class whose static field ListenerParcelable reads only so that the
 * class is initialised first (play-services-ads is not served here); nothing here needs initialising.
 */
public final class ClassInit {
    public static int marker;

    private ClassInit() {}
}
