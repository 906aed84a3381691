package app.emoji;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the inflated root so ActionAdapter can find its child views.
 */
public final class IconViewHolder2 extends RecyclerView.ViewHolder {
   public final View rootView;

   public IconViewHolder2(View rootView) {
      super(rootView);
      this.rootView = rootView;
   }
}
