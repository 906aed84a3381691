package o0;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

/**
 * Stand-in for androidx.preference.PreferenceFragmentCompat under its shrunk name, with the shrunk
 * member names the settings screen uses: S is onCreatePreferences, L requireContext, g getActivity,
 * m getResources, n and o getString, R findPreference.
 */
public abstract class r_2 extends PreferenceFragmentCompat {
    public abstract void S(String rootKey);

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        S(rootKey);
    }

    public final Context L() {
        return requireContext();
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final Resources m() {
        return getResources();
    }

    public final String n(int resId) {
        return getString(resId);
    }

    public final String o(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public final <T extends Preference> T R(String key) {
        return findPreference(key);
    }
}
