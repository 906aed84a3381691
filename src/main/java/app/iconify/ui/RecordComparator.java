/*
 * Orders IconRecord values by createdOnDate with the newest first, because the second argument's
 * date is compared against the first's: dates 3 and 8 sort as 8, 3. Both kinds order the same way.
 */
package app.iconify.ui;

import java.util.Comparator;

import ordering.Comparisons;

import app.icons.IconRecord;

public final class RecordComparator implements Comparator {
    public final int kind;

    public RecordComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Comparisons.compareValues(((IconRecord) obj2).createdOnDate, ((IconRecord) obj).createdOnDate);
            default:
                return Comparisons.compareValues(((IconRecord) obj2).createdOnDate, ((IconRecord) obj).createdOnDate);
        }
    }
}
