/*
 * Receives values for FirstFragment and, depending on kind, refreshes one of its lists or offers
 * to delete a record. Kinds 0 and 1 take record lists, sort them newest first with
 * RecordComparator, and hand them to the favorites or recent adapter along with the matching view
 * model. Kinds 3 and 4 feed the two pages of the pager adapter. Kind 2 and any other kind take a
 * single IconRecord and show a delete confirmation. Each adapter and view model is a fragment
 * property that throws if read before it is set. Every path returns Unit.
 */
package app.iconify.ui;

import com.belrorex.iconify2.FirstFragment;
import com.belrorex.iconify2.R;

import fragments.BaseFragment;

import java.util.List;

import app.icons.IconRecord;

public final class FragmentUpdateHandler implements functions.IconListener {
    public final int kind;
    public final FirstFragment fragment;

    public FragmentUpdateHandler(FirstFragment firstFragment, int kind) {
        this.kind = kind;
        this.fragment = firstFragment;
    }

    @Override // functions.IconListener
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                intrinsics.Preconditions.checkNotNull(list);
                // Records dated 5, 9 and 7 come out as 9, 7, 5. The favorites call passes true as
                // the last setRecords argument, while the recent call passes false.
                List sorted = collections.ListUtils.sortedWith(list, new RecordComparator(0));
                FirstFragment firstFragment = this.fragment;
                app.emoji.IconAdapter favoritesAdapter = firstFragment.favoritesRecyclerViewAdapter;
                if (favoritesAdapter == null) {
                    intrinsics.Preconditions.throwUninitializedProperty("favoritesRecyclerViewAdapter");
                    throw null;
                }
                androidx.fragment.app.FragmentActivity activity = firstFragment.requireActivity();
                viewmodels.FavoritesViewModel favoritesViewModel = firstFragment.favoritesViewModel;
                if (favoritesViewModel == null) {
                    intrinsics.Preconditions.throwUninitializedProperty("favoritesViewModel");
                    throw null;
                }
                favoritesAdapter.setRecords(sorted, activity, favoritesViewModel, true);
                break;
            }
            case 1: {
                List list = (List) obj;
                intrinsics.Preconditions.checkNotNull(list);
                // Sorts newest first and keeps the first eight, so with twelve records only the
                // eight latest reach the recent adapter.
                List recent = collections.ListUtils.take(collections.ListUtils.sortedWith(list, new RecordComparator(1)), 8);
                FirstFragment firstFragment = this.fragment;
                app.emoji.IconAdapter recentAdapter = firstFragment.recentRecyclerViewAdapter;
                if (recentAdapter == null) {
                    intrinsics.Preconditions.throwUninitializedProperty("recentRecyclerViewAdapter");
                    throw null;
                }
                androidx.fragment.app.FragmentActivity activity = firstFragment.requireActivity();
                viewmodels.RecentViewModel recentViewModel = firstFragment.recentViewModel;
                if (recentViewModel == null) {
                    intrinsics.Preconditions.throwUninitializedProperty("recentViewModel");
                    throw null;
                }
                recentAdapter.setRecords(recent, activity, recentViewModel, false);
                break;
            }
            case 2: {
                IconRecord iconRecord = (IconRecord) obj;
                intrinsics.Preconditions.checkNotNullParameter(iconRecord, "iconRecord");
                // Records whose remotePath starts with the built-in icon prefix get no dialog and
                // are left untouched. Only other records are offered for deletion.
                if (!text.StringMatching.startsWith(iconRecord.remotePath, "https://iconhost.example/iconify", true)) {
                    BaseFragment firstFragment = this.fragment;
                    dialogs.DialogBuilder builder = new dialogs.DialogBuilder(firstFragment.requireContext());
                    appcompat.DialogParams params = (appcompat.DialogParams) builder.params;
                    params.title = firstFragment.getString(R.string.delete_icon_title);
                    params.message = firstFragment.getString(R.string.delete_icon_message, iconRecord.name);
                    builder.setNegativeButton(android.R.string.cancel);
                    // Confirming hands the record to DialogClickListener kind 0, which calls
                    // updateIconRecord. The cancel button has no listener of its own.
                    builder.setPositiveButton(R.string.delete_icon_confirm, new DialogClickListener(firstFragment, iconRecord, 0));
                    builder.create().show();
                }
                return base.Unit.INSTANCE;
            }
            case 3: {
                List list = (List) obj;
                FirstFragment firstFragment = this.fragment;
                app.emoji.EmojiAdapter emojiAdapter = firstFragment.pagerAdapter;
                if (emojiAdapter == null) {
                    intrinsics.Preconditions.throwUninitializedProperty("iconsPagerAdapter");
                    throw null;
                }
                // The list is null-checked only after the adapter lookup, so a missing adapter
                // throws first.
                intrinsics.Preconditions.checkNotNull(list);
                viewmodels.SmilesViewModel smilesViewModel = firstFragment.smilesViewModel;
                if (smilesViewModel == null) {
                    intrinsics.Preconditions.throwUninitializedProperty("smilesViewModel");
                    throw null;
                }
                // The first page gets the whole list, reordered with ItemComparator, and the
                // smiles view model as its fallback loader. Only position 0 is notified, so the
                // second page is not rebound.
                emojiAdapter.allIcons = collections.ListUtils.sortedWith(list, new sorting.ItemComparator(7));
                emojiAdapter.fallbackLoader = smilesViewModel;
                emojiAdapter.notifyItemRangeChanged(0, 1, null);
                break;
            }
            case 4: {
                List list = (List) obj;
                FirstFragment firstFragment = this.fragment;
                app.emoji.EmojiAdapter emojiAdapter = firstFragment.pagerAdapter;
                if (emojiAdapter == null) {
                    intrinsics.Preconditions.throwUninitializedProperty("iconsPagerAdapter");
                    throw null;
                }
                intrinsics.Preconditions.checkNotNull(list);
                viewmodels.OthersViewModel othersViewModel = firstFragment.othersViewModel;
                if (othersViewModel == null) {
                    intrinsics.Preconditions.throwUninitializedProperty("othersViewModel");
                    throw null;
                }
                // The second page keeps the list in the order received, without sorting, and only
                // position 1 is notified.
                emojiAdapter.visibleIcons = list;
                emojiAdapter.loader = othersViewModel;
                emojiAdapter.notifyItemRangeChanged(1, 1, null);
                break;
            }
            default: {
                IconRecord iconRecord = (IconRecord) obj;
                intrinsics.Preconditions.checkNotNullParameter(iconRecord, "iconRecord");
                // Same flow as kind 2, except that confirmation goes to DialogClickListener kind
                // 1.
                if (!text.StringMatching.startsWith(iconRecord.remotePath, "https://iconhost.example/iconify", true)) {
                    BaseFragment firstFragment = this.fragment;
                    dialogs.DialogBuilder builder = new dialogs.DialogBuilder(firstFragment.requireContext());
                    appcompat.DialogParams params = (appcompat.DialogParams) builder.params;
                    params.title = firstFragment.getString(R.string.delete_icon_title);
                    params.message = firstFragment.getString(R.string.delete_icon_message, iconRecord.name);
                    builder.setNegativeButton(android.R.string.cancel);
                    builder.setPositiveButton(R.string.delete_icon_confirm, new DialogClickListener(firstFragment, iconRecord, 1));
                    builder.create().show();
                }
                return base.Unit.INSTANCE;
            }
        }
        return base.Unit.INSTANCE;
    }
}
