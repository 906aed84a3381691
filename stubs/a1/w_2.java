package a1;

import android.content.Context;

import coil3.SingletonImageLoader;

/** Stand-in for coil3.SingletonImageLoader under its shrunk name: a is get. */
public final class w_2 {
    private w_2() {}

    public static m_2 a(Context context) {
        return new t_2(SingletonImageLoader.get(context));
    }
}
