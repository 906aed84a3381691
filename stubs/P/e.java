package P;

import coil3.Extras;

/** Stand-in for coil3.Extras.Key under its shrunk name; it holds the real key. */
public final class e {
    public final Extras.Key<?> key;

    public e(Extras.Key<?> key) {
        this.key = key;
    }
}
