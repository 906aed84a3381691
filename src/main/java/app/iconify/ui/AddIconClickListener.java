/*
 * Validates the add-icon dialog's input when its save button is tapped and, if the input is valid,
 * starts the save on the fragment's view lifecycle scope. The typed name is turned into a
 * lowercase, dash-separated slug and the URL is trimmed. The selected category text and style
 * position are read from the two spinners. A missing slug or URL marks each empty field as
 * required and stops there. A URL that fails the web-URL pattern or lacks an http or https scheme
 * gets an invalid-URL error. Only valid input disables the button and hands everything, including
 * the dialog, to AddIconTask.
 */
package app.iconify.ui;

import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.lifecycle.LifecycleOwnerKt;

import jobs.Builders;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belrorex.iconify2.FirstFragment;
import com.belrorex.iconify2.R;

import java.util.Locale;
import java.util.regex.Pattern;

public final class AddIconClickListener implements View.OnClickListener {
    public final TextInputEditText nameET;
    public final TextInputEditText urlET;
    public final Spinner category;
    public final Spinner style;
    public final TextInputLayout nameContainer;
    public final FirstFragment firstFragment;
    public final TextInputLayout urlContainer;
    public final Button bt;
    public final appcompat.AppDialog dialog;

    public AddIconClickListener(TextInputEditText nameET, TextInputEditText urlET, Spinner category, Spinner style, TextInputLayout nameContainer, FirstFragment firstFragment, TextInputLayout urlContainer, Button bt, appcompat.AppDialog dialog) {
        this.nameET = nameET;
        this.urlET = urlET;
        this.category = category;
        this.style = style;
        this.nameContainer = nameContainer;
        this.firstFragment = firstFragment;
        this.urlContainer = urlContainer;
        this.bt = bt;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String name = text.StringUtils.trim(String.valueOf(nameET.getText())).toString();
        String url = text.StringUtils.trim(String.valueOf(urlET.getText())).toString();
        String lowerName = name.toLowerCase(Locale.ROOT);
        intrinsics.Preconditions.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
        // Every run of characters outside a-z, 0-9 and dash becomes one dash, and existing dashes
        // are kept, so "my--icon" stays as it is. Example: "  My Icon!! " trims to "My Icon!!",
        // lowercases to "my icon!!" and becomes "my-icon-".
        Pattern pattern = Pattern.compile("[^a-z0-9-]+");
        intrinsics.Preconditions.checkNotNullExpressionValue(pattern, "compile(...)");
        String dashed = pattern.matcher(lowerName).replaceAll("-");
        intrinsics.Preconditions.checkNotNullExpressionValue(dashed, "replaceAll(...)");
        // Trim leading and trailing dashes
        char[] delimiters = {'-'};
        int end = dashed.length() - 1;
        int start = 0;
        boolean startDone = false;
        while (start <= end) {
            char ch = dashed.charAt(!startDone ? start : end);
            int index = 0;
            while (true) {
                if (index >= delimiters.length) {
                    index = -1;
                    break;
                }
                if (ch == delimiters[index]) {
                    break;
                }
                index++;
            }
            boolean isDelimiter = index >= 0;
            if (!startDone) {
                if (!isDelimiter) {
                    startDone = true;
                    continue;
                }
                start++;
                continue;
            }
            if (!isDelimiter) {
                break;
            }
            end--;
        }
        String slug = dashed.subSequence(start, end + 1).toString();
        String selectedCategory = category.getSelectedItem().toString();
        int itemPosition = style.getSelectedItemPosition();
        // Both checks run before the return so both fields can show their errors at once. A name
        // made only of symbols, such as "!!!", slugs to empty and counts as missing.
        if (text.StringUtils.isBlank(slug)) {
            nameContainer.setError(firstFragment.getString(R.string.error_required));
        }
        if (text.StringUtils.isBlank(url)) {
            urlContainer.setError(firstFragment.getString(R.string.error_required));
        }
        if (text.StringUtils.isBlank(slug) || text.StringUtils.isBlank(url)) {
            return;
        }
        // Clears errors left by an earlier failed tap before the URL format check runs.
        nameContainer.setError(null);
        urlContainer.setError(null);
        if (!Patterns.WEB_URL.matcher(url).matches() || (
        !text.StringMatching.startsWith(url, "http://", false) && !text.StringMatching.startsWith(url, "https://", false))) {
            urlContainer.setError(firstFragment.getString(R.string.error_invalid_url));
        } else {
            urlContainer.setError(null);
            // The button is disabled before the launch so further taps cannot start a second save
            // while this one is running.
            bt.setEnabled(false);
            Builders.launch(LifecycleOwnerKt.getLifecycleScope(firstFragment.getViewLifecycleOwner()), null, null, new AddIconTask(nameContainer, firstFragment, bt, urlContainer, url, selectedCategory, itemPosition, slug, dialog, null), 3);
        }
    }
}
