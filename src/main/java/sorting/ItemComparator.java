/*
 * Orders two IconRecord arguments by their names' compareTo. Anything else passed in throws
 * ClassCastException.
 */
package sorting;

import java.util.Comparator;

import app.icons.IconRecord;

/** Orders the smiles page's records by name (kind 7). */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((IconRecord) first).name.compareTo(((IconRecord) second).name);
    }
}
