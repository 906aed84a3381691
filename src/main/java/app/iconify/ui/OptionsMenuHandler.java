/*
 * Builds and handles the options menu for FirstFragment when kind is 0, and for SecondFragment for
 * any other kind; the fragment field must match the kind or the casts fail. onCreateMenu inflates
 * the home menu, or for the detail screen a menu chosen by the record's favorite flag, with delete
 * hidden for built-in records. onMenuItemSelected returns true for items it handles and false
 * otherwise. Home actions open the add-icon dialog, launch a background task with the DAO, or go
 * to settings. Detail actions confirm deletion, toggle the favorite flag, or share the record's
 * remote path as text.
 */
package app.iconify.ui;

import images.ImageLoaders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import fragments.BaseFragment;

import jobs.Builders;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belrorex.iconify2.FirstFragment;
import com.belrorex.iconify2.R;
import com.belrorex.iconify2.SecondFragment;
import com.belrorex.iconify2.domain.IconRecordDatabase;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import app.icons.IconRecord;

public final class OptionsMenuHandler implements menus.MenuHandler {
    public final int kind;
    public final BaseFragment fragment;

    public OptionsMenuHandler(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // menus.MenuHandler
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        switch (this.kind) {
            // The home menu comes from a static resource and does not depend on any loaded data.
            case 0:
                intrinsics.Preconditions.checkNotNullParameter(menu, "menu");
                intrinsics.Preconditions.checkNotNullParameter(inflater, "menuInflater");
                inflater.inflate(R.menu.menu_home, menu);
                break;
            default:
                intrinsics.Preconditions.checkNotNullParameter(menu, "menu");
                intrinsics.Preconditions.checkNotNullParameter(inflater, "menuInflater");
                SecondFragment secondFragment = (SecondFragment) this.fragment;
                IconRecord iconRecord = secondFragment.iconRecord;
                if (iconRecord == null) {
                    intrinsics.Preconditions.throwUninitializedProperty("iconRecord");
                    throw null;
                }
                // The record must already be set on SecondFragment; if iconRecord is unset, this
                // throws instead of showing a default menu.
                boolean favorite = iconRecord.favorite;
                if (favorite) {
                    inflater.inflate(R.menu.menu_detail_favorite, menu);
                } else {
                    if (favorite) {
                        throw new base.UnreachableException();
                    }
                    inflater.inflate(R.menu.menu_detail, menu);
                }
                // findItem returns null when the inflated menu has no such item, hence the check.
                // The prefix test matches the one in FragmentUpdateHandler, so built-in records
                // show no delete action.
                MenuItem item = menu.findItem(R.id.action_delete);
                IconRecord iconRecord2 = secondFragment.iconRecord;
                if (iconRecord2 != null) {
                    String remotePath = iconRecord2.remotePath;
                    if (item != null) {
                        item.setVisible(!text.StringMatching.startsWith(remotePath, "https://iconhost.example/iconify", true));
                    }
                } else {
                    intrinsics.Preconditions.throwUninitializedProperty("iconRecord");
                    throw null;
                }
        }
    }

    @Override // menus.MenuHandler
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                // Kind 0 assumes the handler was built with a FirstFragment, as
                // LoadIconsContinuation does.
                FirstFragment firstFragment = (FirstFragment) this.fragment;
                intrinsics.Preconditions.checkNotNullParameter(menuItem, "menuItem");
                switch (menuItem.getItemId()) {
                    case R.id.action_add_icon:
                        // The layout is inflated with no parent because the dialog supplies its
                        // own container. Its views are looked up once here and passed on to the
                        // listeners.
                        View dialogView = LayoutInflater.from(firstFragment.requireContext()).inflate(R.layout.dialog_add_icon, (ViewGroup) null, false);
                        TextInputLayout nameLayout = (TextInputLayout) dialogView.findViewById(R.id.new_icon_name_layout);
                        TextInputEditText nameEditText = (TextInputEditText) dialogView.findViewById(R.id.new_icon_name);
                        TextInputLayout urlLayout = (TextInputLayout) dialogView.findViewById(R.id.new_icon_url_layout);
                        TextInputEditText urlEditText = (TextInputEditText) dialogView.findViewById(R.id.new_icon_url);
                        // spinner (formats) becomes the category whose selected text
                        // AddIconClickListener saves; spinner2 (types) becomes the style whose
                        // selected position it saves.
                        Spinner spinner = (Spinner) dialogView.findViewById(R.id.new_icon_format);
                        Spinner spinner2 = (Spinner) dialogView.findViewById(R.id.new_icon_type);
                        ArrayAdapter categoryAdapter = ArrayAdapter.createFromResource(firstFragment.requireContext(), R.array.icon_formats, R.layout.spinner_item);
                        categoryAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        spinner.setAdapter((SpinnerAdapter) categoryAdapter);
                        ArrayAdapter styleAdapter = ArrayAdapter.createFromResource(firstFragment.requireContext(), R.array.icon_types, R.layout.spinner_item);
                        styleAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        spinner2.setAdapter((SpinnerAdapter) styleAdapter);
                        dialogs.DialogBuilder builder = new dialogs.DialogBuilder(firstFragment.requireContext());
                        String title = firstFragment.getString(R.string.add_icon_title);
                        appcompat.DialogParams params = (appcompat.DialogParams) builder.params;
                        params.title = title;
                        params.view = dialogView;
                        builder.setNegativeButton(R.string.add_icon_cancel);
                        // A null positive listener leaves the button to be wired in
                        // AddIconDialogShowListener.onShow, where AddIconClickListener takes over
                        // validation.
                        builder.setPositiveButton(R.string.add_icon_save, null);
                        appcompat.AppDialog alertDialog = builder.create();
                        // The show listener gets the dialog itself so it can reach the positive
                        // button once the dialog is displayed.
                        alertDialog.setOnShowListener(new AddIconDialogShowListener(alertDialog, nameEditText, urlEditText, spinner, spinner2, nameLayout, firstFragment, urlLayout));
                        alertDialog.show();
                        break;
                    case R.id.action_first_icon:
                        app.icons.IconRecordDao iconRecordDao = IconRecordDatabase.holder.getInstance(firstFragment.requireContext()).iconRecordDao();
                        // Only the DAO is obtained here. The work runs in BackgroundTask on the
                        // view lifecycle scope and is cancelled when the view is destroyed.
                        Builders.launch(LifecycleOwnerKt.getLifecycleScope(firstFragment.getViewLifecycleOwner()), null, null, new tasks.BackgroundTask(firstFragment, iconRecordDao, null, 12), 3);
                        break;
                    case R.id.action_settings:
                        helpers.ViewBinder.findNavController(firstFragment).navigate(R.id.SettingsActivity);
                        break;
                    // Unhandled items return false so the activity or other menu providers can
                    // still respond to them.
                    default:
                        return false;
                }
                return true;
            default:
                SecondFragment secondFragment = (SecondFragment) this.fragment;
                intrinsics.Preconditions.checkNotNullParameter(menuItem, "menuItem");
                switch (menuItem.getItemId()) {
                    case R.id.action_delete:
                        Context applicationContext = secondFragment.requireContext().getApplicationContext();
                        intrinsics.Preconditions.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        // The image loader comes from the application context rather than the
                        // fragment, and it is what the delete confirmation passes on.
                        images.ImageLoader imageLoader = ImageLoaders.get(applicationContext);
                        IconRecord iconRecord = secondFragment.iconRecord;
                        if (iconRecord != null) {
                            // Built-in records get no dialog, which matches the delete item being
                            // hidden for them in onCreateMenu.
                            if (!text.StringMatching.startsWith(iconRecord.remotePath, "https://iconhost.example/iconify", true)) {
                                dialogs.DialogBuilder deleteBuilder = new dialogs.DialogBuilder(secondFragment.requireContext());
                                appcompat.DialogParams deleteParams = (appcompat.DialogParams) deleteBuilder.params;
                                deleteParams.title = secondFragment.getString(R.string.delete_icon_title);
                                IconRecord currentRecord = secondFragment.iconRecord;
                                if (currentRecord == null) {
                                    intrinsics.Preconditions.throwUninitializedProperty("iconRecord");
                                    throw null;
                                }
                                deleteParams.message = secondFragment.getString(R.string.delete_icon_message, currentRecord.name);
                                deleteBuilder.setNegativeButton(android.R.string.cancel);
                                // Kind 3 falls into DialogClickListener's default branch, which
                                // launches a BackgroundTask with this loader on the fragment's
                                // view lifecycle scope.
                                deleteBuilder.setPositiveButton(R.string.delete_icon_confirm, new DialogClickListener(secondFragment, imageLoader, 3));
                                deleteBuilder.create().show();
                            }
                        } else {
                            intrinsics.Preconditions.throwUninitializedProperty("iconRecord");
                            throw null;
                        }
                        break;
                    case R.id.action_favorite:
                        IconRecord iconRecord2 = secondFragment.iconRecord;
                        if (iconRecord2 != null) {
                            boolean favorite = !iconRecord2.favorite;
                            // The copy carries the flipped flag and the current time as UTC epoch
                            // seconds. It replaces the fragment's record before the save starts,
                            // so the rebuilt menu reads the new state.
                            IconRecord updatedRecord = IconRecord.copy(iconRecord2, LocalDateTime.now().toEpochSecond(ZoneOffset.UTC), favorite, 507);
                            secondFragment.iconRecord = updatedRecord;
                            viewmodels.DefaultViewModel viewModel = secondFragment.viewModel;
                            if (viewModel != null) {
                                // The save runs in the view model's scope, so it continues even if
                                // the fragment's view goes away. invalidateOptionsMenu then
                                // re-runs onCreateMenu, which swaps between the favorite menu and
                                // the plain one.
                                Builders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new viewmodels.RecordTask(viewModel, updatedRecord, null, 1), 3);
                                // getActivity returns null once the fragment is detached; in that
                                // case the menu is simply not refreshed.
                                Activity activity = secondFragment.getActivity();
                                if (activity != null) {
                                    activity.invalidateOptionsMenu();
                                }
                            } else {
                                intrinsics.Preconditions.throwUninitializedProperty("defaultViewModel");
                                throw null;
                            }
                        } else {
                            intrinsics.Preconditions.throwUninitializedProperty("iconRecord");
                            throw null;
                        }
                        break;
                    case R.id.action_share:
                        Context applicationContext2 = secondFragment.requireContext().getApplicationContext();
                        intrinsics.Preconditions.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                        IconRecord iconRecord3 = secondFragment.iconRecord;
                        if (iconRecord3 != null) {
                            // The share text is the share_text string formatted with the record's
                            // remotePath. It is sent as plain text through a chooser started from
                            // the application context.
                            String string = applicationContext2.getString(R.string.share_text, iconRecord3.remotePath);
                            intrinsics.Preconditions.checkNotNullExpressionValue(string, "getString(...)");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.putExtra("android.intent.extra.TEXT", string);
                            intent.setType("text/plain");
                            Intent chooser = Intent.createChooser(intent, applicationContext2.getString(R.string.share_chooser_title));
                            chooser.addFlags(268435456);
                            applicationContext2.startActivity(chooser);
                            break;
                        } else {
                            intrinsics.Preconditions.throwUninitializedProperty("iconRecord");
                            throw null;
                        }
                    default:
                        return false;
                }
                return true;
        }
    }
}
