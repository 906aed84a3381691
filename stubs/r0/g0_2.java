package r0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView.ViewHolder under its shrunk name; b is itemView. */
public abstract class g0_2 extends RecyclerView.ViewHolder {
    public final View b;

    public g0_2(View itemView) {
        super(itemView);
        this.b = itemView;
    }
}
