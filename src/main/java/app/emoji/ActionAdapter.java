/*
 * Shows a fixed array of layout resource IDs in a RecyclerView, one row per entry. Each entry is
 * returned as the row's view type and inflated directly, so RecyclerView keeps a separate holder
 * pool for each distinct layout. On bind, a row that contains a home view gets an
 * ActionClickListener on that view, and rows without one get no listener.
 */
package app.emoji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickCallback;

import com.belrorex.iconify2.R;

public final class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final int[] values;
   public final ClickCallback callback;

   public ActionAdapter(int[] values, ClickCallback callback) {
      this.values = values;
      this.callback = callback;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
      return new ActionViewHolder(view);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      View view = ((ActionViewHolder) holder).rootView.findViewById(R.id.home);
      if (view != null) {
         view.setOnClickListener(new ActionClickListener(5, this));
      }

   }

   @Override
   public final int getItemViewType(int position) {
      return this.values[position];
   }

   @Override
   public final int getItemCount() {
      return this.values.length;
   }
}
