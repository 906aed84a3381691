/*
 * Turns a category spinner selection into an EmojiCategory, stores it on the owning EmojiAdapter
 * and asks the group holder to rebuild its icon grid. EmojiAdapter installs one of these on the
 * second row's spinner, and the holder's refreshIcons then reads the new category back from the
 * adapter.
 */
package app.emoji;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.AdapterView;

import app.category.EmojiCategory;

public final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EmojiAdapter owner;
    public final EmojiGroupViewHolder holder;

    public CategorySpinnerListener(EmojiAdapter adapter, EmojiGroupViewHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public final void onItemSelected(AdapterView adapter, View view, int position, long id) {
        EmojiCategory category;
        Intrinsics.checkNotNullParameter(adapter, "parent");
        // Positions 1 to 6 pick a named category, while position 0 and any other value fall to
        // ALL; for example, position 4 gives FUN.
        switch (position) {
            case 1:
                category = EmojiCategory.EMOTIONS;
                break;
            case 2:
                category = EmojiCategory.GESTURES;
                break;
            case 3:
                category = EmojiCategory.EVENTS;
                break;
            case 4:
                category = EmojiCategory.FUN;
                break;
            case 5:
                category = EmojiCategory.OBJECTS;
                break;
            case 6:
                category = EmojiCategory.OTHER;
                break;
            default:
                category = EmojiCategory.ALL;
                break;
        }
        // The category is stored before the refresh because refreshIcons reads it from the
        // adapter.
        this.owner.category = category;
        this.holder.refreshIcons();
    }

    @Override
    public final void onNothingSelected(AdapterView adapter) {
        // No selection keeps the previous category and triggers no refresh.
        Intrinsics.checkNotNullParameter(adapter, "parent");
    }
}
