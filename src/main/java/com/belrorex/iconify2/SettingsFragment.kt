package com.belrorex.iconify2

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import listeners.SettingsPreferenceListener
import prefs.PreferencesService
import ranks.RankTable
import java.util.Date

/** Handle setup of the preferences screen and the interaction with its preferences. */
class SettingsFragment : PreferenceFragmentCompat() {
  /** The theme shared preference. */
  lateinit var themeListPreference: ListPreference

  /** The privacy policy button. */
  lateinit var privacyPolicyButton: Preference

  /** User rank. */
  lateinit var currentRankPreference: Preference

  /** The next user rank. */
  lateinit var nextRankPreference: Preference

  lateinit var preferencesService: PreferencesService

  companion object {
    /**
     * Get the index of a theme name in the theme array.
     *
     * @return The index of the theme preference.
     */
    @JvmStatic
    fun getThemeIndex(theme: String?): Int {
      // Unknown or null names fall back to index 1. Each index must stay inside
      // R.array.app_themes_array, since it picks the summary text from that array; for example
      // "Accent" shows entry 2.
      return when (theme) {
        "Dark" -> 0
        "Triad" -> 4
        "DeepPurple" -> 3
        "Accent" -> 2
        else -> 1
      }
    }
  }

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    /* Load preferences from the XML file. */
    /* Navigate to the preferences screen. */
    // A rootKey that is missing or names a plain preference throws here.
    setPreferencesFromResource(R.xml.preferences, rootKey)

    /* Set the app bar title. */
    val actionBar = (activity as AppCompatActivity).supportActionBar
    // Without an action bar the title and subtitle are skipped.
    if (actionBar != null) {
      actionBar.title = this.getString(R.string.menu_settings)
      actionBar.subtitle = this.getString(R.string.settings_subtitle)
    }
    val window = activity?.window
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

    /* Get the shared preferences service, creating it on first use. */
    try {
      preferencesService = PreferencesService.instance
        ?: synchronized(PreferencesService.lock) {
          PreferencesService().also { PreferencesService.instance = it }
        }
      // A missing preference key throws IllegalArgumentException in setupPreferences; it is logged
      // and the rest of that setup is skipped.
      this.setupPreferences()
    } catch (e: Exception) {
      Log.e("Preferences", "Failed to load screen.", e)
    }
  }

  /** Setup screen preferences for the application. */
  fun setupPreferences() {
    // Setup the theme preference.
    themeListPreference = findPreference<ListPreference>("prefAppTheme")
      ?: throw IllegalArgumentException()

    // Setup the privacy policy button.
    privacyPolicyButton = findPreference<Preference>("prefPrivacyPolicy")
      ?: throw IllegalArgumentException()

    // Rank information.
    currentRankPreference = findPreference<Preference>("currentRankPreference")
      ?: throw IllegalArgumentException()
    nextRankPreference = findPreference<Preference>("nextRankPreference")
      ?: throw IllegalArgumentException()

    // Display version information.
    findPreference<Preference>("prefVersionID")?.let {
      val version = getString(R.string.version_label, "0.10.0.29")
      // The title is written only when the text actually changes.
      if (!TextUtils.equals(version, it.title)) {
        it.title = version
      }
      it.summary = Date(1769950238698L).toString()
    }

    // Display the user rank.
    currentRankPreference.let { pref ->
      val views = requireContext().getSharedPreferences("Achievements", 0).getInt("views", 0)
      val title =
        getString(
          R.string.rank_title,
          getString(R.string.rank_title_unranked),
          views,
        )
      if (!TextUtils.equals(title, pref.title)) {
        pref.title = title
      }
      // A missing views count reads as 0.
      val view = requireContext().getSharedPreferences("Achievements", 0).getInt("views", 0)
      // Take the last rank, in table order, whose view threshold has been reached.
      var rank = R.string.rank_lowest
      // The break assumes thresholds ascend in table order. With thresholds 0, 10 and 50 and 12
      // views, the 10 entry wins.
      for ((minViews, rankTitle) in RankTable.ranks) {
        if (view < minViews) {
          break
        }
        rank = rankTitle
      }
      pref.summary = getString(rank)
    }

    // Compute the views required for the next rank.
    val view = requireContext().getSharedPreferences("Achievements", 0).getInt("views", 0)
    // A threshold equal to the views counts as reached, matching the loop above, so the next rank
    // is the first key strictly greater. With no such key, maximum_rank is shown.
    val nextRank = RankTable.ranks.entries.firstOrNull { it.key > view }
    nextRankPreference.setSummary(
      this.getString(nextRank?.value ?: R.string.maximum_rank),
    )

    // Set the current theme preference.
    themeListPreference.value = this.preferencesService.getAppTheme()

    // Set the summary to the theme value.
    themeListPreference.setSummary(
      resources
        .getStringArray(R.array.app_themes_array)[getThemeIndex(this.preferencesService.getAppTheme())],
    )

    // Initialize the theme preference listener.
    themeListPreference.onPreferenceChangeListener = SettingsPreferenceListener(this)

    // Initialize the privacy policy listener.
    privacyPolicyButton.onPreferenceClickListener = SettingsPreferenceListener(this)
  }
}
