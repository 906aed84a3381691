/*
 * Opens Settings from the home screen in a fresh MainActivity and checks the theme choice, the
 * rank texts and the privacy policy link. Before each test, onboarding is marked as already shown.
 * openSettings writes the views count to the Achievements preferences before building the
 * activity, navigates to Settings and idles the main looper. shownSettings then fetches the
 * NavHost's primary fragment. controller is reassigned on every openSettings call, so
 * shownSettings looks at the activity from the latest call.
 */
package com.belrorex.iconify2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.TypedValue
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
  private val context = ApplicationProvider.getApplicationContext<Context>()
  private lateinit var controller: ActivityController<MainActivity>

  // A returning user: onboarding was shown on an earlier start.
  @Before fun returningUser() {
    // commit writes synchronously, so the flag is stored before the activity is built.
    context.getSharedPreferences("Local", 0).edit().putBoolean("onboarding_shown", true).commit()
  }

  /** Start the app with the given views count and open Settings from the home screen. */
  private fun openSettings(views: Int = 0): SettingsFragment {
    // The count is stored before setup so that the rank preferences read it when the fragment is
    // created.
    context.getSharedPreferences("Achievements", 0).edit().putInt("views", views).commit()
    controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    Navigation.findNavController(controller.get(), R.id.nav_host_fragment).navigate(R.id.SettingsActivity)
    // Idling completes the navigation before the shown fragment is looked up.
    shadowOf(Looper.getMainLooper()).idle()
    return shownSettings()
  }

  private fun shownSettings(): SettingsFragment {
    val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment as SettingsFragment
  }

  /**
   * The !! makes a missing key fail the test at once.
   */
  private fun SettingsFragment.pref(key: String) = findPreference<Preference>(key)!!

  @Test fun themeChangeRecreatesTheAppInTheNewTheme() {
    val settings = openSettings()
    assertEquals("Settings", controller.get().supportActionBar!!.title)
    val theme = settings.findPreference<ListPreference>("prefAppTheme")!!
    assertEquals("Default", theme.summary)

    // Like a user's choice, the value is stored only if the change listener accepts it.
    if (theme.callChangeListener("Triad")) theme.value = "Triad"
    // Idling lets the theme change take effect before the colour is read.
    shadowOf(Looper.getMainLooper()).idle()

    val colour = TypedValue()
    controller.get().theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, colour, true)
    // The activity must now resolve colorPrimary to the value this theme sets.
    assertEquals(0xFFC62828.toInt(), colour.data)
    assertEquals("Triad", context.getSharedPreferences("Local", 0).getString("app_theme", null))
    // The fragment is fetched again rather than reusing settings, so the summary comes from the
    // one shown now.
    assertEquals("Triad", shownSettings().pref("prefAppTheme").summary)
  }

  @Test fun ranksBelowAtAndPastTheThresholds() {
    // 9, 50 and 251 views fall below, at and past rank thresholds; past the top rank, the
    // next-rank summary says none is left.
    for ((views, rank, next) in listOf(
      Triple(9, "Newcomer", "Viewer"),
      Triple(50, "Explorer", "Collector"),
      Triple(251, "Connoisseur", "You hold the highest rank"),
    )) {
      val settings = openSettings(views)
      // The title carries the raw views count.
      assertEquals("Your rank ($views views)", settings.pref("currentRankPreference").title)
      assertEquals(rank, settings.pref("currentRankPreference").summary)
      assertEquals(next, settings.pref("nextRankPreference").summary)
    }
  }

  @Test fun privacyPolicyOpensItsPage() {
    openSettings().pref("prefPrivacyPolicy").performClick()

    // The click starts an ACTION_VIEW intent for the policy URL string, not a screen inside the
    // app.
    val opened = shadowOf(controller.get()).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, opened.action)
    assertEquals(Uri.parse(context.getString(R.string.privacy_policy_url)), opened.data)
  }
}
