/*
 * Drives a two-row RecyclerView of emoji groups, where each row hosts its own nested icon grid
 * backed by an IconAdapter. Row 0 shows every icon from allIcons through fallbackLoader. Row 1
 * shows visibleIcons filtered by the current category through loader, with a spinner that changes
 * that category via CategorySpinnerListener. Each grid is built on its holder's first bind and
 * resubmitted on every later bind. The lists, loaders and category are public mutable fields that
 * other code assigns, and no records are submitted to a grid while its loader is null.
 */
package app.emoji;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.category.EmojiCategory;
import app.grid.EmptyStateObserver;
import app.grid.IconLoader;
import app.iconify.ui.FragmentUpdateHandler;

import com.google.android.material.textview.MaterialTextView;
import com.belrorex.iconify2.FirstFragment;
import com.belrorex.iconify2.R;

import java.util.List;

public final class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int columns;
    public final FirstFragment clickListener;
    public final FragmentUpdateHandler iconSource;
    /**
     * Set to row 0's IconAdapter on that holder's first bind, and null until then.
     */
    public IconAdapter mainAdapter;
    /**
     * Row 1's IconAdapter, captured the same way on its first bind.
     */
    public IconAdapter gridAdapter;
    public List allIcons;
    public List visibleIcons;
    public EmojiCategory category;
    public IconLoader fallbackLoader;
    public IconLoader loader;
    public final int spanCount;

    public EmojiAdapter(int columns, FirstFragment clickListener, FragmentUpdateHandler iconSource) {
        // Passed to the constructor of every nested IconAdapter this adapter creates.
        this.spanCount = 48;
        this.columns = columns;
        this.clickListener = clickListener;
        this.iconSource = iconSource;
        // Both lists start as the shared EmptyList.INSTANCE, so the rows show nothing until new lists are
        // assigned.
        EmptyList emptyLists = EmptyList.INSTANCE;
        this.allIcons = emptyLists;
        this.visibleIcons = emptyLists;
        this.category = EmojiCategory.ALL;
    }

    @Override
    public final int getItemCount() {
        // The row count is fixed at two, regardless of the icon lists.
        return 2;
    }

    // Each of the two rows uses its position as its view type.
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Settings are read through holder.adapter, which is this adapter because
        // onCreateViewHolder passes this.
        EmojiGroupViewHolder holder = (EmojiGroupViewHolder) viewHolder;
        MaterialTextView titleView = holder.titleView;
        EmojiAdapter adapter = holder.adapter;
        int columns = adapter.columns;
        FragmentUpdateHandler iconSource = adapter.iconSource;
        FirstFragment clickListener = adapter.clickListener;
        int spanCount = adapter.spanCount;
        RecyclerView recyclerView = holder.recyclerView;
        View itemView = holder.itemView;
        if (position == 0) {
            // A null iconAdapter marks this holder's first bind. The nested grid, click targets,
            // empty-state observer and layout manager are wired once here, so rebinding never
            // stacks extra observers.
            if (holder.iconAdapter == null) {
                IconAdapter iconAdapter = new IconAdapter(spanCount);
                holder.iconAdapter = iconAdapter;
                Intrinsics.checkNotNullParameter(clickListener, "itemClickListener");
                iconAdapter.fragment = clickListener;
                IconAdapter iconAdapter2 = holder.iconAdapter;
                Intrinsics.checkNotNull(iconAdapter2);
                Intrinsics.checkNotNullParameter(iconSource, "fn");
                iconAdapter2.clickListener = iconSource;
                EmptyStateObserver observer = new EmptyStateObserver(titleView, recyclerView);
                RecyclerView.Adapter<?> iconAdapter3 = holder.iconAdapter;
                Intrinsics.checkNotNull(iconAdapter3);
                // The observer is registered before any records are submitted, so it also sees the
                // first submission.
                iconAdapter3.registerAdapterDataObserver(observer);
                itemView.getContext();
                recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), columns));
                recyclerView.setAdapter(holder.iconAdapter);
                adapter.mainAdapter = holder.iconAdapter;
            }
            // Without fallbackLoader the bind returns before submitting anything; binding again
            // after the loader is set fills the row.
            IconLoader loader = adapter.fallbackLoader;
            if (loader == null) {
                return;
            }
            IconAdapter iconAdapter = holder.iconAdapter;
            if (iconAdapter == null) {
                return;
            }
            List records = adapter.allIcons;
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Row 0 submits allIcons unfiltered and unsorted.
            iconAdapter.submitRecords(records, context, loader, false);
            return;
        } else if (position != 1) {
            return;
        }
        if (holder.iconAdapter == null) {
            IconAdapter iconAdapter2 = new IconAdapter(spanCount);
            holder.iconAdapter = iconAdapter2;
            Intrinsics.checkNotNullParameter(clickListener, "itemClickListener");
            iconAdapter2.fragment = clickListener;
            IconAdapter iconAdapter3 = holder.iconAdapter;
            Intrinsics.checkNotNull(iconAdapter3);
            Intrinsics.checkNotNullParameter(iconSource, "fn");
            iconAdapter3.clickListener = iconSource;
            EmptyStateObserver observer = new EmptyStateObserver(titleView, recyclerView);
            RecyclerView.Adapter<?> iconAdapter4 = holder.iconAdapter;
            Intrinsics.checkNotNull(iconAdapter4);
            iconAdapter4.registerAdapterDataObserver(observer);
            itemView.getContext();
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), columns));
            recyclerView.setAdapter(holder.iconAdapter);
            adapter.gridAdapter = holder.iconAdapter;
            Spinner categorySpinner = holder.spinner;
            if (categorySpinner != null) {
                // The spinner entries come from R.array.emoji_categories, and their order must
                // match the position switch in CategorySpinnerListener, where index 0 stands for
                // ALL.
                ArrayAdapter<CharSequence> createFromResource = ArrayAdapter.createFromResource(itemView.getContext(), R.array.emoji_categories, R.layout.spinner_item);
                createFromResource.setDropDownViewResource(R.layout.spinner_dropdown_item);
                categorySpinner.setAdapter(createFromResource);
                // Selection starts at 0, which CategorySpinnerListener maps to ALL.
                categorySpinner.setSelection(0);
                categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(adapter, holder));
            }
        }
        // Row 1 refreshes on every bind, applying adapter.category and sorting before it submits.
        holder.refreshIcons();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type equals position, so row 1 inflates the others layout and row 0 the smiles
        // layout.
        int layout = viewType == 1 ? R.layout.emoji_group_others : R.layout.emoji_group_smiles;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        Intrinsics.checkNotNull(view);
        return new EmojiGroupViewHolder(this, view);
    }
}
