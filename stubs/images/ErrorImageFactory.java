package images;

import coil3.Image;
import coil3.request.ImageRequest;

/** Stand-in for Coil's error-image factory (kind 27): a failed load shows the request's placeholder. */
public final class ErrorImageFactory implements kotlin.jvm.functions.Function1<ImageRequest, Image> {
    public final int kind;

    public ErrorImageFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Image invoke(ImageRequest request) {
        return request.placeholder();
    }
}
