package images;

/** Stand-in for coil3.size.Dimension.Pixels (its constructor is private): px is the pixel count. */
public final class Pixels {
    public final int px;

    public Pixels(int px) {
        this.px = px;
    }
}
