/*
 * Connects the add-icon dialog's positive button to AddIconClickListener once the dialog is shown,
 * passing on the form views, the fragment and the dialog it was built with. The button is read
 * from the stored dialog rather than from the callback argument. setOnClickListener replaces
 * whatever the builder attached, so every tap goes through validation first.
 */
package app.iconify.ui;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belrorex.iconify2.FirstFragment;

public final class AddIconDialogShowListener implements DialogInterface.OnShowListener {
    public final appcompat.AppDialog alertDialog;
    public final TextInputEditText nameET;
    public final TextInputEditText urlET;
    public final Spinner category;
    public final Spinner style;
    public final TextInputLayout nameContainer;
    public final FirstFragment firstFragment;
    public final TextInputLayout urlContainer;

    public AddIconDialogShowListener(appcompat.AppDialog alertDialog, TextInputEditText nameET, TextInputEditText urlET, Spinner category, Spinner style, TextInputLayout nameContainer, FirstFragment firstFragment, TextInputLayout urlContainer) {
        this.alertDialog = alertDialog;
        this.nameET = nameET;
        this.urlET = urlET;
        this.category = category;
        this.style = style;
        this.nameContainer = nameContainer;
        this.firstFragment = firstFragment;
        this.urlContainer = urlContainer;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialog) {
        // getButton is called here, after show, so the button comes from the dialog now on screen.
        // OptionsMenuHandler builds this dialog with a null positive listener, leaving this as the
        // only handler for that button.
        appcompat.AppDialog alertDialog = this.alertDialog;
        Button btPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btPositive.setOnClickListener(new AddIconClickListener(nameET, urlET, category, style, nameContainer, firstFragment, urlContainer, btPositive, alertDialog));
    }
}
