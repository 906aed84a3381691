package g;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Stand-in for androidx.appcompat.app.AlertDialog under its shrunk name. */
public class h extends AlertDialog {
    protected h(Context context) {
        super(context);
    }
}
