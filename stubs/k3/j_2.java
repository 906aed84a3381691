package k3;

/**
 * Stand-in for the shrunk holder of kotlinx.coroutines.sync's constants. The code reads a only so
 * that the holder is loaded; the value is not used.
 */
public final class j_2 {
    public static final int a = 0;

    private j_2() {}
}
