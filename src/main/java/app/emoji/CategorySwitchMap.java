package app.emoji;

import app.category.EmojiCategory;

// Maps category ordinals to the cases used in EmojiGroupViewHolder.refreshIcons.
public abstract class CategorySwitchMap {
    public static final int[] categoryCases;

    static {
        // Ordinal 0 maps to case 1, the unfiltered path in refreshIcons. Every other ordinal stays
        // 0 and is filtered.
        int[] cases = new int[EmojiCategory.values().length];
        try {
            cases[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        categoryCases = cases;
    }
}
