package a;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** Stand-in for a shrunk facade of fragment helpers: e is bundleOf. */
public final class a_2 {
    private a_2() {}

    public static Bundle e(B2.g_2[] pairs) {
        @SuppressWarnings("unchecked")
        Pair<String, Object>[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) converted[i] = new Pair<>((String) pairs[i].first, pairs[i].second);
        return BundleKt.bundleOf(converted);
    }
}
