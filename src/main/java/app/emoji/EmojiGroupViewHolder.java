/*
 * Holds one emoji group row: its nested grid, title view and optional category spinner, plus the
 * IconAdapter that EmojiAdapter attaches on first bind. refreshIcons is the row-1 path. It reads
 * the category and the visible icons from the owning EmojiAdapter, assigns each icon a category
 * from keyword lists, keeps the matches, sorts them and submits them to the nested grid. It is
 * called from EmojiAdapter's bind and from CategorySpinnerListener after the category changes.
 */
package app.emoji;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.category.EmojiCategory;
import app.grid.IconLoader;
import app.icons.IconRecord;

import com.google.android.material.textview.MaterialTextView;
import com.belrorex.iconify2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import text.TermMatching;

public final class EmojiGroupViewHolder extends RecyclerView.ViewHolder {
    public final EmojiAdapter adapter;
    /**
     * Null until EmojiAdapter's first bind of this holder, and that null is the signal to build
     * the grid.
     */
    public IconAdapter iconAdapter;
    public final RecyclerView recyclerView;
    public final MaterialTextView titleView;
    public final Spinner spinner;

    public EmojiGroupViewHolder(EmojiAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.rv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.recyclerView = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_grp_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleView = (MaterialTextView) findViewById2;
        // Not null-checked here: the lookup returns null when the inflated layout has no category
        // spinner, and EmojiAdapter tests for that before use.
        this.spinner = (Spinner) view.findViewById(R.id.category_spinner);
    }

    /**
     * Picks icons from adapter.visibleIcons for the current category, passes them through CollectionsKt.sortedWith
     * with IconNameComparator(6), and submits the result to iconAdapter.
     */
    public final void refreshIcons() {
        final EmojiAdapter adapter = this.adapter;
        EmojiCategory category = adapter.category;
        List data;
        // CategorySwitchMap sends the category whose ordinal has entry 1 to the unfiltered case.
        // Every other category, including ordinals left at 0 in the table, goes through the
        // filter.
        switch (CategorySwitchMap.categoryCases[category.ordinal()]) {
            case 1:
                data = adapter.visibleIcons;
                break;
            default:
                // Keep only the icons whose name falls into the selected category.
                Iterable visible = adapter.visibleIcons;
                ArrayList collected = new ArrayList();
                for (Object element : visible) {
                    IconRecord icon = (IconRecord) element;
                    Intrinsics.checkNotNullParameter(icon, "icon");
                    // Locale.ROOT keeps the lowercasing independent of the device language, so the
                    // keyword checks behave the same on every device.
                    String lower = icon.name.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                    // Groups are tested in this order and the first match wins. A name matching
                    // both an EMOTIONS term and an OBJECTS term lands in EMOTIONS. A thought-balloon
                    // is no EVENTS balloon.
                    boolean isEmotion = TermMatching.containsAny(lower, "face", "smil", "grin", "laugh", "joy", "neutral", "expressionless", "unamused", "confused", "rolling-eyes", "thinking", "pleading", "hand-over-mouth", "open-eyes-and-hand-over-mouth", "peeking-eye", "cry", "tears", "sob", "sleep", "sleepy", "dizzy", "woozy", "nauseated", "vomiting", "medical-mask", "thermometer", "sneezing", "heart-face", "hearts", "heart-eyes", "cat");
                    EmojiCategory result;
                    if (isEmotion) {
                        result = EmojiCategory.EMOTIONS;
                    } else if (TermMatching.containsAny(lower, "thumb", "clapping", "handshake", "waving-hand", "raised-hand", "raising-hands", "hand", "biceps", "muscle", "heart-hands", "check-mark", "cross-mark")) {
                        result = EmojiCategory.GESTURES;
                    } else if (!lower.contains("thought-balloon") && TermMatching.containsAny(lower, "party", "confetti", "balloon", "fireworks", "sparkles", "candle", "chequered", "flag", "clapper")) {
                        result = EmojiCategory.EVENTS;
                    } else if (TermMatching.containsAny(lower, "poo", "clown", "alien", "monster", "robot", "skull", "ogre", "goblin")) {
                        result = EmojiCategory.FUN;
                    } else if (TermMatching.containsAny(lower, "heart", "flower", "fire", "star", "planet", "moon", "sun", "cloud", "voltage", "book", "books", "phone", "telephone", "pill", "rocket", "video-game", "soccer", "basketball", "question-mark", "no-one-under-eighteen", "thought-balloon")) {
                        result = EmojiCategory.OBJECTS;
                    } else {
                        // A name that matches no list falls to OTHER, so selecting OTHER shows
                        // exactly these leftovers.
                        result = EmojiCategory.OTHER;
                    }
                    // Each icon's computed category is compared with the selected one, and kept
                    // icons stay in visibleIcons order until sorting.
                    if (result == adapter.category) {
                        collected.add(element);
                    }
                }
                data = collected;
                break;
        }
        // sortedWith returns a new list, leaving adapter.visibleIcons in its original order.
        List list = CollectionsKt.sortedWith(data, new IconNameComparator(6));
        IconLoader iconLoader = adapter.loader;
        // With no loader yet, or no nested adapter, the sorted list is discarded and the grid
        // keeps its current contents.
        if (iconLoader == null) {
            return;
        }
        final IconAdapter iconAdapter = this.iconAdapter;
        if (iconAdapter == null) {
            return;
        }
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        iconAdapter.submitRecords(list, context, iconLoader, false);
    }
}
