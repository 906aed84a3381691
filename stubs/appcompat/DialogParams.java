package appcompat;

import android.view.View;

/** Stand-in for the alert dialog builder's parameters: title, message and content view. */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
}
