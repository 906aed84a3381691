package appcompat;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Stand-in for androidx.appcompat.app.AlertDialog under the name the handlers use. */
public class AppDialog extends AlertDialog {
    public AppDialog(Context context) {
        super(context);
    }
}
