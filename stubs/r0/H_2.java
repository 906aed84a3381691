package r0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its shrunk name, with the
 * shrunk member names: f onCreateViewHolder, e onBindViewHolder, a getItemCount, c getItemViewType,
 * d / g onAttachedToRecyclerView / onDetachedFromRecyclerView, h registerAdapterDataObserver.
 */
public abstract class H_2 extends RecyclerView.Adapter<g0_2> {
    public abstract g0_2 f(ViewGroup parent, int viewType);

    public abstract void e(g0_2 holder, int position);

    public abstract int a();

    public int c(int position) { return 0; }

    public void d(RecyclerView recyclerView) {}

    public void g(RecyclerView recyclerView) {}

    public final void h(RecyclerView.AdapterDataObserver observer) { registerAdapterDataObserver(observer); }

    @Override
    public final g0_2 onCreateViewHolder(ViewGroup parent, int viewType) { return f(parent, viewType); }

    @Override
    public final void onBindViewHolder(g0_2 holder, int position) { e(holder, position); }

    @Override
    public final int getItemCount() { return a(); }

    @Override
    public final int getItemViewType(int position) { return c(position); }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) { d(recyclerView); }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) { g(recyclerView); }
}
