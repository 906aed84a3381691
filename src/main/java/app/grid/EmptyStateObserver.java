/*
 * After each adapter change notification it checks the item count again and shows exactly one of
 * the two views. The other view is set to GONE rather than INVISIBLE, so the visible one takes the
 * freed space. Nothing here runs check at registration, so the visibility changes only at the
 * first notification.
 */
package app.grid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Shows the empty-state text instead of the list while the list's adapter holds no item. */
public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    public EmptyStateObserver(TextView emptyView, RecyclerView recyclerView) {
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    private void check() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // A null adapter counts as empty. For example, zero items and no adapter both show
        // emptyView.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override public void onChanged() { check(); }

    @Override public void onItemRangeChanged(int positionStart, int itemCount) { check(); }

    @Override public void onItemRangeInserted(int positionStart, int itemCount) { check(); }

    @Override public void onItemRangeRemoved(int positionStart, int itemCount) { check(); }

    @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) { check(); }
}
