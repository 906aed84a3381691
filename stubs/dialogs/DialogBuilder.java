package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import appcompat.AppDialog;
import appcompat.DialogParams;

/**
 * Stand-in for androidx.appcompat.app.AlertDialog.Builder: params holds the title, message and
 * view; create() builds the dialog with them and the two buttons through AlertDialog's public API.
 */
public final class DialogBuilder {
    private final Context context;
    public final Object params = new DialogParams();
    private int negativeText;
    private int positiveText;
    private DialogInterface.OnClickListener positiveListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setNegativeButton(int textId) {
        this.negativeText = textId;
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.positiveText = textId;
        this.positiveListener = listener;
        return this;
    }

    public AppDialog create() {
        DialogParams p = (DialogParams) params;
        AppDialog dialog = new AppDialog(context);
        if (p.title != null) dialog.setTitle(p.title);
        if (p.message != null) dialog.setMessage(p.message);
        if (p.view != null) dialog.setView(p.view);
        // A zero text id leaves the button out here, unlike AlertDialog.Builder, which reads the
        // text when the button is set and throws on zero.
        if (positiveText != 0) dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getText(positiveText), positiveListener);
        if (negativeText != 0) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(negativeText), (DialogInterface.OnClickListener) null);
        return dialog;
    }
}
