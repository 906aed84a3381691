package g0;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for androidx.recyclerview.widget.AdapterListUpdateCallback under its shrunk name. */
public final class d_2 implements ListUpdateCallback {
    private final AdapterListUpdateCallback callback;

    public d_2(RecyclerView.Adapter<?> adapter) {
        this.callback = new AdapterListUpdateCallback(adapter);
    }

    @Override public void onInserted(int position, int count) { callback.onInserted(position, count); }

    @Override public void onRemoved(int position, int count) { callback.onRemoved(position, count); }

    @Override public void onMoved(int fromPosition, int toPosition) { callback.onMoved(fromPosition, toPosition); }

    @Override public void onChanged(int position, int count, Object payload) { callback.onChanged(position, count, payload); }
}
