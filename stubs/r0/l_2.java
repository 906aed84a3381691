package r0;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for DiffUtil.DiffResult's construction, whose pieces are package-private in RecyclerView.
 * From the diagonals that the diff found, it marks each item of both lists in the two status arrays
 * it is given: (partner position << 4) | flag, flag 1 unchanged, 2 changed, 8 moved unchanged,
 * 4 moved and changed, 0 removed or inserted. It adds the edge diagonals that dispatching walks
 * to. a is the new items' statuses, c and d the old and new list sizes.
 */
public final class l_2 {
    public final int[] a;
    public final int[] b;
    public final int c;
    public final int d;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public l_2(DiffUtil.Callback callback, List diagonals, int[] oldStatuses, int[] newStatuses) {
        this.b = oldStatuses;
        this.a = newStatuses;
        this.c = callback.getOldListSize();
        this.d = callback.getNewListSize();
        Arrays.fill(oldStatuses, 0);
        Arrays.fill(newStatuses, 0);
        k_2 first = diagonals.isEmpty() ? null : (k_2) diagonals.get(0);
        if (first == null || first.a != 0 || first.b != 0) {
            diagonals.add(0, new k_2(0, 0, 0));
        }
        diagonals.add(new k_2(c, d, 0));
        for (Object element : diagonals) {
            k_2 diagonal = (k_2) element;
            for (int i = 0; i < diagonal.c; i++) {
                int oldPosition = diagonal.a + i;
                int newPosition = diagonal.b + i;
                int flag = callback.areContentsTheSame(oldPosition, newPosition) ? 1 : 2;
                oldStatuses[oldPosition] = (newPosition << 4) | flag;
                newStatuses[newPosition] = (oldPosition << 4) | flag;
            }
        }
        // An old item left unmatched may have moved: pair it with an unmatched new item that is the same.
        for (int oldPosition = 0; oldPosition < c; oldPosition++) {
            if (oldStatuses[oldPosition] != 0) continue;
            for (int newPosition = 0; newPosition < d; newPosition++) {
                if (newStatuses[newPosition] == 0 && callback.areItemsTheSame(oldPosition, newPosition)) {
                    int flag = callback.areContentsTheSame(oldPosition, newPosition) ? 8 : 4;
                    oldStatuses[oldPosition] = (newPosition << 4) | flag;
                    newStatuses[newPosition] = (oldPosition << 4) | flag;
                    break;
                }
            }
        }
    }

    /**
     * Takes from the queue the postponed update of the other list at position, of the given kind,
     * and shifts the updates queued after it by the one item it removes or inserts.
     */
    public static m_2 a(Collection<?> postponed, int position, boolean removal) {
        m_2 found = null;
        Iterator<?> iterator = postponed.iterator();
        while (iterator.hasNext()) {
            m_2 update = (m_2) iterator.next();
            if (found == null) {
                if (update.a == position && update.c == removal) {
                    found = update;
                    iterator.remove();
                }
            } else {
                update.b += removal ? -1 : 1;
            }
        }
        return found;
    }
}
