package images;

/** Stand-in for Coil's crossfade(true) request option. */
public final class ImageRequests {
    private ImageRequests() {}

    public static void crossfade(ImageRequestBuilder builder) {
        builder.crossfade = true;
    }
}
