package app.emoji;

import R2.h;

import a.a_2;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.icons.IconRecord;

import com.belrorex.iconify2.FirstFragment;
import com.belrorex.iconify2.R;

import java.util.List;

public final class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final IconAdapter adapter;
    public final ImageView imageView;

    public IconViewHolder(IconAdapter iconAdapter, View view) {
        super(view);
        this.adapter = iconAdapter;
        View findViewById = view.findViewById(R.id.iv);
        h.d(findViewById, "findViewById(...)");
        this.imageView = (ImageView) findViewById;
        // The whole item view is clickable, not only the image.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        h.e(view, "view");
        IconAdapter iconAdapter = this.adapter;
        FirstFragment firstFragment = iconAdapter.fragment;
        // fragment must be assigned before any click, or h.k throws.
        if (firstFragment == null) {
            h.k("mClickListener");
            throw null;
        }
        // records must be indexed in the same order as the adapter positions.
        List list = iconAdapter.records;
        // The position is the holder's position in its own adapter; an unbound holder has none.
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        B2.g_2[] pairs = new B2.g_2[1];
        IconRecord record = (IconRecord) list.get(position);
        h.e(record, "iconRecord");
        Long id = record.id;
        // The receiving screen must read the record id under the same key, iconRecordId.
        pairs[0] = new B2.g_2("iconRecordId", id);
        FragmentKt.setFragmentResult(firstFragment, "iconRecord", a_2.e(pairs));
        NavHostFragment.findNavController(firstFragment).navigate(R.id.iconDisplayFragment);
    }
}
