package q1;

import android.widget.ImageView;

import coil3.target.ImageViewTarget;

/** Stand-in for coil3.target.ImageViewTarget under its shrunk name. */
public class a_2 extends ImageViewTarget {
    public a_2(ImageView view) {
        super(view);
    }
}
