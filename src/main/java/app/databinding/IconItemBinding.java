/*
 * Wraps an inflated icon cell's root layout for view binding, and getRoot returns that layout
 * unchanged.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** An inflated icon cell: variant 0 is icon_item, 1 is icon_item_card. */
public final class IconItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * It is set once at construction and nothing in this class reads it.
     */
    public final int variant;

    public IconItemBinding(LinearLayout rootView, int variant) {
        this.rootView = rootView;
        this.variant = variant;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
