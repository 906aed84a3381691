package listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.preference.Preference
import com.belrorex.iconify2.R
import com.belrorex.iconify2.SettingsFragment

/** Handle the theme change and the privacy policy click of the settings screen. */
class SettingsPreferenceListener(private val fragment: SettingsFragment) :
  Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

  /** Store the chosen theme and recreate the activity, which applies the stored theme. */
  override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
    fragment.preferencesService.setAppTheme(newValue as String?)
    fragment.requireActivity().recreate()
    return true
  }

  /** Open the privacy policy page. */
  override fun onPreferenceClick(preference: Preference): Boolean {
    val page = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacy_policy_url)))
    try {
      fragment.startActivity(page)
    } catch (e: ActivityNotFoundException) {
      // Without a browser the click does nothing.
      Log.w("Preferences", "No activity opens the privacy policy.", e)
    }
    return true
  }
}
