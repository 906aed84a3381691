package images;

/** Stand-in for coil3.size.SizeResolver: it resolves to the size size. */
public final class FixedSizeResolver {
    public final PixelSize size;

    public FixedSizeResolver(PixelSize size) {
        this.size = size;
    }
}
