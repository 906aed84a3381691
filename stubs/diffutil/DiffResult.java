package diffutil;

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
 * to.
 */
public final class DiffResult {
    public final int[] newItemStatuses;
    public final int[] oldItemStatuses;
    public final int oldListSize;
    public final int newListSize;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DiffResult(DiffUtil.Callback callback, List diagonals, int[] oldStatuses, int[] newStatuses) {
        this.oldItemStatuses = oldStatuses;
        this.newItemStatuses = newStatuses;
        this.oldListSize = callback.getOldListSize();
        this.newListSize = callback.getNewListSize();
        Arrays.fill(oldStatuses, 0);
        Arrays.fill(newStatuses, 0);
        Diagonal first = diagonals.isEmpty() ? null : (Diagonal) diagonals.get(0);
        if (first == null || first.x != 0 || first.y != 0) {
            diagonals.add(0, new Diagonal(0, 0, 0));
        }
        diagonals.add(new Diagonal(oldListSize, newListSize, 0));
        for (Object element : diagonals) {
            Diagonal diagonal = (Diagonal) element;
            for (int i = 0; i < diagonal.size; i++) {
                int oldPosition = diagonal.x + i;
                int newPosition = diagonal.y + i;
                int flag = callback.areContentsTheSame(oldPosition, newPosition) ? 1 : 2;
                oldStatuses[oldPosition] = (newPosition << 4) | flag;
                newStatuses[newPosition] = (oldPosition << 4) | flag;
            }
        }
        // An old item left unmatched may have moved: pair it with an unmatched new item that is the same.
        for (int oldPosition = 0; oldPosition < oldListSize; oldPosition++) {
            if (oldStatuses[oldPosition] != 0) continue;
            for (int newPosition = 0; newPosition < newListSize; newPosition++) {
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
    public static PostponedUpdate getPostponedUpdate(Collection<?> postponed, int position, boolean removal) {
        PostponedUpdate found = null;
        Iterator<?> iterator = postponed.iterator();
        while (iterator.hasNext()) {
            PostponedUpdate update = (PostponedUpdate) iterator.next();
            if (found == null) {
                if (update.posInOwnerList == position && update.removal == removal) {
                    found = update;
                    iterator.remove();
                }
            } else {
                update.currentPos += removal ? -1 : 1;
            }
        }
        return found;
    }
}
