package results;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Pair;

/** Stand-in for the same fragment helpers under the name the dialog handler uses. */
public final class ResultHelper {
    private ResultHelper() {}

    public static void putResult(Fragment fragment, Bundle result) {
        a.a_2.u(fragment, result);
    }

    public static Bundle bundleOf(base.KeyValuePair[] pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) converted[i] = new Pair(pairs[i].first, pairs[i].second);
        return a.a_2.e(converted);
    }
}
