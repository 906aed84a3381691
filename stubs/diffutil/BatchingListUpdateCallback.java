package diffutil;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * Stand-in for androidx.recyclerview.widget.BatchingListUpdateCallback as the diff dispatch drives
 * it (its pending run is package-private there): lastEventType is the pending run's kind (1 insert,
 * 2 remove, 3 change, 0 none), lastEventPosition its position, lastEventCount its count;
 * dispatchLastEvent() sends the pending run on, onChanged(position, count) adds changed items,
 * onMoved(from, to) a move.
 */
public final class BatchingListUpdateCallback {
    private final ListUpdateCallback callback;
    public int lastEventType;
    public int lastEventPosition = -1;
    public int lastEventCount = -1;

    public BatchingListUpdateCallback(ListUpdateCallback callback) {
        this.callback = callback;
    }

    public void dispatchLastEvent() {
        switch (lastEventType) {
            case 1:
                callback.onInserted(lastEventPosition, lastEventCount);
                break;
            case 2:
                callback.onRemoved(lastEventPosition, lastEventCount);
                break;
            case 3:
                callback.onChanged(lastEventPosition, lastEventCount, null);
                break;
            default:
                break;
        }
        lastEventType = 0;
    }

    public void onChanged(int position, int count) {
        if (lastEventType == 3 && position <= lastEventPosition + lastEventCount && position + count >= lastEventPosition) {
            int end = Math.max(lastEventPosition + lastEventCount, position + count);
            lastEventPosition = Math.min(position, lastEventPosition);
            lastEventCount = end - lastEventPosition;
            return;
        }
        dispatchLastEvent();
        lastEventPosition = position;
        lastEventCount = count;
        lastEventType = 3;
    }

    public void onMoved(int fromPosition, int toPosition) {
        dispatchLastEvent();
        callback.onMoved(fromPosition, toPosition);
    }
}
