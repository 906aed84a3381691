package images;

/** Stand-in for coil3.size.Size as built from two Pixels: width and height. */
public final class PixelSize {
    public final Pixels width;
    public final Pixels height;

    public PixelSize(Pixels width, Pixels height) {
        this.width = width;
        this.height = height;
    }
}
