package B;

import java.util.Comparator;

import app.icons.IconRecord;

/** Orders the others page's filtered records by name (kind 6). */
public final class k_2 implements Comparator<Object> {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((IconRecord) first).name.compareTo(((IconRecord) second).name);
    }
}
