/*
 * Holds one inflated row and exposes its root view so adapters can look up child views.
 */
package app.emoji;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
   public final View rootView;

   public ActionViewHolder(View rootView) {
      super(rootView);
      this.rootView = rootView;
   }
}
