package images;

import android.content.Context;

import coil3.ImageLoader;

/**
 * Stand-in for coil3.ImageLoader.Builder, whose component registry the code sets as a field (the
 * library keeps it private): components is the component registry to use (Coil's own when unset),
 * build() builds the loader.
 */
public final class ImageLoaderBuilder {
    private final Context context;
    public Components components;

    public ImageLoaderBuilder(Context context) {
        this.context = context;
    }

    public ImageLoader build() {
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        if (components != null) builder.components(components.build());
        return builder.build();
    }
}
