package images;

import android.content.Context;

import coil3.SingletonImageLoader;

/** Stand-in for coil3.SingletonImageLoader under the name the detail screen's handlers use. */
public final class ImageLoaders {
    private ImageLoaders() {}

    public static ImageLoader get(Context context) {
        return new DelegatingImageLoader(SingletonImageLoader.get(context));
    }
}
