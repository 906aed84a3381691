package results;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import kotlin.Pair;

/**
 * Stand-in for fragment helpers under the name the dialog handler uses: putResult is setFragmentResult
 * under the request key that the detail screen listens to, bundleOf is bundleOf.
 */
public final class ResultHelper {
    private ResultHelper() {}

    public static void putResult(Fragment fragment, Bundle result) {
        FragmentKt.setFragmentResult(fragment, "iconRecord", result);
    }

    public static Bundle bundleOf(base.KeyValuePair[] pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) converted[i] = new Pair(pairs[i].first, pairs[i].second);
        return BundleKt.bundleOf(converted);
    }
}
