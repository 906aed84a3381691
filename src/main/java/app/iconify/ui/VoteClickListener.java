/*
 * Records an up or down vote for the record shown in SecondFragment and then refreshes the two
 * vote counters. Kind 0 counts up votes and any other kind counts down votes. Each keeps a
 * per-name count in the "Votes" shared preferences, under "up_" or "down_" followed by the record
 * name. After storing the count it notifies VoteHelper, then calls SecondFragment.showVotes with
 * both text views.
 */
package app.iconify.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.belrorex.iconify2.SecondFragment;

import app.icons.IconRecord;

import votes.VoteHelper;

public final class VoteClickListener implements View.OnClickListener {
    public final int kind;
    public final SecondFragment fragment;
    public final TextView textView;
    public final TextView textView2;

    public VoteClickListener(SecondFragment secondFragment, TextView textView, TextView textView2, int kind) {
        this.kind = kind;
        this.fragment = secondFragment;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        TextView textView2 = this.textView2;
        TextView textView = this.textView;
        SecondFragment secondFragment = this.fragment;
        switch (kind) {
            case 0: {
                Context context = secondFragment.requireContext();
                IconRecord iconRecord = secondFragment.iconRecord;
                if (iconRecord == null) {
                    intrinsics.Preconditions.throwUninitializedProperty("iconRecord");
                    throw null;
                }
                String name = iconRecord.name;
                intrinsics.Preconditions.checkNotNullParameter(name, "name");
                SharedPreferences sharedPreferences = context.getSharedPreferences("Votes", 0);
                // A missing key reads as 0, so the first vote stores 1; if "up_star" holds 2, a
                // tap stores 3. Counts are keyed by name, so records that share a name also share
                // counts.
                int count = sharedPreferences.getInt("up_".concat(name), 0) + 1;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("up_".concat(name), count);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so showVotes below already sees the new count.
                editor.apply();
                VoteHelper.onVoted(context, name);
                SecondFragment.showVotes(secondFragment, textView, textView2);
                return;
            }
            default: {
                Context context = secondFragment.requireContext();
                IconRecord iconRecord = secondFragment.iconRecord;
                if (iconRecord == null) {
                    intrinsics.Preconditions.throwUninitializedProperty("iconRecord");
                    throw null;
                }
                String name = iconRecord.name;
                intrinsics.Preconditions.checkNotNullParameter(name, "name");
                SharedPreferences sharedPreferences = context.getSharedPreferences("Votes", 0);
                // Same counting as the up vote, but under the "down_" key.
                int count = sharedPreferences.getInt("down_".concat(name), 0) + 1;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("down_".concat(name), count);
                editor.apply();
                VoteHelper.onVoted(context, name);
                SecondFragment.showVotes(secondFragment, textView, textView2);
                return;
            }
        }
    }
}
