package app.emoji;

import java.util.Comparator;

import app.icons.IconRecord;

/** Orders the others page's filtered records by name (kind 6). */
public final class IconNameComparator implements Comparator<Object> {
    public final int kind;

    public IconNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((IconRecord) first).name.compareTo(((IconRecord) second).name);
    }
}
