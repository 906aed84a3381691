package r0;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * Stand-in for androidx.recyclerview.widget.BatchingListUpdateCallback as the diff dispatch drives
 * it: b is the pending run's kind (1 insert, 2 remove, 3 change, 0 none), c its position, d its
 * count; a() sends the pending run on, b(position, count) adds changed items, c(from, to) a move.
 */
public final class b_2 {
    private final ListUpdateCallback callback;
    public int b;
    public int c = -1;
    public int d = -1;

    public b_2(ListUpdateCallback callback) {
        this.callback = callback;
    }

    public void a() {
        switch (b) {
            case 1:
                callback.onInserted(c, d);
                break;
            case 2:
                callback.onRemoved(c, d);
                break;
            case 3:
                callback.onChanged(c, d, null);
                break;
            default:
                break;
        }
        b = 0;
    }

    public void b(int position, int count) {
        if (b == 3 && position <= c + d && position + count >= c) {
            int end = Math.max(c + d, position + count);
            c = Math.min(position, c);
            d = end - c;
            return;
        }
        a();
        c = position;
        d = count;
        b = 3;
    }

    public void c(int fromPosition, int toPosition) {
        a();
        callback.onMoved(fromPosition, toPosition);
    }
}
