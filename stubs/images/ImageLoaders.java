package images;

import android.content.Context;

/** Stand-in for coil3.SingletonImageLoader under the name the detail screen's handlers use. */
public final class ImageLoaders {
    private ImageLoaders() {}

    public static ImageLoader get(Context context) {
        return (ImageLoader) a1.w_2.a(context);
    }
}
