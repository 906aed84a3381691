/*
 * Forwards a long press on one icon to the adapter's clickListener callback, passing that icon's
 * record.
 */
package app.emoji;

import kotlin.jvm.functions.Function1;

import android.view.View;

import app.icons.IconRecord;

public final class IconLongClickListener implements View.OnLongClickListener {
    public final IconAdapter adapter;
    public final IconRecord icon;

    public IconLongClickListener(IconAdapter iconAdapter, IconRecord iconRecord) {
        this.adapter = iconAdapter;
        this.icon = iconRecord;
    }

    @Override
    public final boolean onLongClick(View view) {
        Function1 iconListener = this.adapter.clickListener;
        if (iconListener != null) {
            iconListener.invoke(this.icon);
        }
        // Returning true consumes the long press even with no callback set, so the view's normal
        // click does not also fire.
        return true;
    }
}
