package o1;

import coil3.request.ImageRequest;

/** Stand-in for coil3.request.ImageRequest under its shrunk name; it holds the real request. */
public final class h {
    public final ImageRequest request;

    public h(ImageRequest request) {
        this.request = request;
    }
}
