package o1;

/** Stand-in for Coil's crossfade(true) request option under its shrunk name. */
public final class i_2 {
    private i_2() {}

    public static void a(e builder) {
        builder.crossfade = true;
    }
}
