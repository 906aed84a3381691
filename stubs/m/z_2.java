package m;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Stand-in for androidx.appcompat.widget.AppCompatImageView under its shrunk name. */
public class z_2 extends AppCompatImageView {
    public z_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
