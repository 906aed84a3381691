package a;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import kotlin.Pair;

/**
 * Stand-in for a shrunk facade of fragment helpers: u is setFragmentResult under the request key
 * that the detail screen listens to, e is bundleOf.
 */
public final class a_2 {
    public static final String RESULT_KEY = "iconRecord";

    private a_2() {}

    public static void u(Fragment fragment, Bundle result) {
        FragmentKt.setFragmentResult(fragment, RESULT_KEY, result);
    }

    public static Bundle e(Pair<String, ?>[] pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
