package app.callback;

import android.view.View;

/** Called with the view that was clicked. */
public interface ClickCallback {
    Object invoke(View view);
}
