/*
 * Holds one icon cell and handles taps on it. The tapped record's id is posted as a fragment
 * result on the adapter's FirstFragment, and navigation then moves to the icon display screen. The
 * whole item view is the click target, and the record is looked up from the adapter's current
 * records by binding position.
 */
package app.emoji;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.icons.IconRecord;

import com.belrorex.iconify2.FirstFragment;
import com.belrorex.iconify2.R;

import java.util.List;
import kotlin.Pair;

public final class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final IconAdapter adapter;
    public final ImageView imageView;

    public IconViewHolder(IconAdapter iconAdapter, View view) {
        super(view);
        this.adapter = iconAdapter;
        View findViewById = view.findViewById(R.id.iv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imageView = (ImageView) findViewById;
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        IconAdapter iconAdapter = this.adapter;
        FirstFragment firstFragment = iconAdapter.fragment;
        // fragment must be assigned before any click, or Intrinsics.throwUninitializedPropertyAccessException throws.
        if (firstFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClickListener");
            throw null;
        }
        // records is read at click time, so the lookup uses whichever list was submitted last.
        List list = iconAdapter.records;
        // The position is the holder's position in its own adapter; an unbound holder has none.
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Pair[] pairs = new Pair[1];
        IconRecord record = (IconRecord) list.get(position);
        Intrinsics.checkNotNullParameter(record, "iconRecord");
        Long id = record.id;
        // The bundle holds one entry, iconRecordId, whose value is the record's id as a Long.
        pairs[0] = new Pair("iconRecordId", id);
        // The result is set before navigating, and the fragment result API keeps it under the key
        // iconRecord until a listener for that key receives it.
        FragmentKt.setFragmentResult(firstFragment, "iconRecord", BundleKt.bundleOf(pairs));
        NavHostFragment.findNavController(firstFragment).navigate(R.id.iconDisplayFragment);
    }
}
