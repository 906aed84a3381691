package appcompat;

import android.content.Context;

import g.h;

/** Stand-in for androidx.appcompat.app.AlertDialog under the name the handlers use (g.h is its shrunk name). */
public class AppDialog extends h {
    public AppDialog(Context context) {
        super(context);
    }
}
