package app.emoji;

import android.view.View;

/** The click listener of ActionAdapter's pages (kind 5): hands the clicked view to the adapter's callback. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ((ActionAdapter) owner).callback.invoke(view);
    }
}
