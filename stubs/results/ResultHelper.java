package results;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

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
        B2.g_2[] converted = new B2.g_2[pairs.length];
        for (int i = 0; i < pairs.length; i++) converted[i] = new B2.g_2(pairs[i].first, pairs[i].second);
        return a.a_2.e(converted);
    }
}
