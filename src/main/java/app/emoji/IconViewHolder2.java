package app.emoji;

import android.view.View;

import r0.g0_2;

/**
 * Keeps the inflated root so ActionAdapter can find its child views.
 */
public final class IconViewHolder2 extends g0_2 {
   public final View rootView;

   public IconViewHolder2(View rootView) {
      super(rootView);
      this.rootView = rootView;
   }
}
