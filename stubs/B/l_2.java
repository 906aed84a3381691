package B;

import android.content.Context;

import coil3.ImageLoader;

/**
 * Stand-in for coil3.ImageLoader.Builder under its shrunk name: c is the component registry to
 * use (Coil's own when unset), b() builds the loader.
 */
public final class l_2 {
    private final Context context;
    public a1.d_2 c;

    public l_2(Context context) {
        this.context = context;
    }

    public a1.m_2 b() {
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        if (c != null) builder.components(c.build());
        return new a1.t_2(builder.build());
    }
}
