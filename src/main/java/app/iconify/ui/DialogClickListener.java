/*
 * Handles the positive button of confirmation dialogs by dispatching on kind. The caller must pair
 * kind with matching fragment and data types, or the casts fail. Kinds 0 and 1 pass an IconRecord
 * to FirstFragment.updateIconRecord. Kind 2 stores the record's id as a fragment result and
 * navigates to SecondFragment. Any other kind launches a BackgroundTask with an ImageLoader for
 * SecondFragment.
 */
package app.iconify.ui;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import fragments.BaseFragment;

import jobs.Builders;

import com.belrorex.iconify2.FirstFragment;
import com.belrorex.iconify2.R;
import com.belrorex.iconify2.SecondFragment;

import app.icons.IconRecord;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseFragment fragment;
    public final Object data;

    public DialogClickListener(BaseFragment fragment, Object data, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = data;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        switch (kind) {
            case 0:
                ((FirstFragment) fragment).updateIconRecord((IconRecord) data);
                break;
            case 1:
                ((FirstFragment) fragment).updateIconRecord((IconRecord) data);
                break;
            case 2: {
                FirstFragment firstFragment = (FirstFragment) fragment;
                base.KeyValuePair[] pairs = new base.KeyValuePair[1];
                Long id = ((IconRecord) data).id;
                // The id is placed under "iconRecordId" in the result bundle before navigation
                // begins.
                pairs[0] = new base.KeyValuePair("iconRecordId", id);
                results.ResultHelper.putResult(firstFragment, results.ResultHelper.bundleOf(pairs));
                helpers.ViewBinder.findNavController(firstFragment).navigate(R.id.action_FirstFragment_to_SecondFragment);
                break;
            }
            default: {
                SecondFragment secondFragment = (SecondFragment) fragment;
                images.ImageLoader imageLoader = (images.ImageLoader) data;
                // OptionsMenuHandler's delete confirmation uses kind 3, which lands here. The task
                // is bound to the view lifecycle scope, so it is cancelled when the fragment's
                // view is destroyed.
                Builders.launch(LifecycleOwnerKt.getLifecycleScope(secondFragment.getViewLifecycleOwner()), null, null, new tasks.BackgroundTask(imageLoader, secondFragment, null, 13), 3);
                break;
            }
        }
    }
}
