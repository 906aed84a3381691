package app.emoji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.callback.ClickCallback;

import com.google.android.material.datepicker.l_2;
import com.belrorex.iconify2.R;

import r0.H_2;
import r0.g0_2;

/**
 * Each value is both the view type and the layout resource inflated for that position, so every
 * entry must be a layout id.
 */
public final class ActionAdapter extends H_2 {
   public final int[] values;
   public final ClickCallback callback;

   public ActionAdapter(int[] values, ClickCallback callback) {
      this.values = values;
      this.callback = callback;
   }

   @Override
   public final g0_2 f(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
      return new IconViewHolder2(view);
   }

   @Override
   public final void e(g0_2 holder, int position) {
      View view = ((IconViewHolder2) holder).rootView.findViewById(R.id.home);
      // Only layouts that contain this id get a click listener.
      if (view != null) {
         view.setOnClickListener(new l_2(5, this));
      }

   }

   @Override
   public final int c(int position) {
      return this.values[position];
   }

   @Override
   public final int a() {
      return this.values.length;
   }
}
