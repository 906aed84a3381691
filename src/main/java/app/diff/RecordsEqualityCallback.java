/*
 * Gives DiffUtil the list sizes and the item and content comparisons it needs to diff two record
 * lists.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.icons.IconRecord;

/** Compares two lists of records: the same item has the same id, the same contents are equal records. */
public final class RecordsEqualityCallback extends DiffUtil.Callback {
    public final List<?> oldList;
    public final List<?> newList;

    public RecordsEqualityCallback(List<?> oldList, List<?> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() { return oldList.size(); }

    @Override
    public int getNewListSize() { return newList.size(); }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Both elements are cast to IconRecord, so a list holding any other type throws
        // ClassCastException here.
        return ((IconRecord) oldList.get(oldPosition)).id == ((IconRecord) newList.get(newPosition)).id;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // The result depends on how the elements define equals. A null element in oldList throws
        // NullPointerException.
        return oldList.get(oldPosition).equals(newList.get(newPosition));
    }
}
