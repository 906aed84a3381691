/*
 * Starts the whole app under Robolectric through TestApp and checks first-launch behaviour: the
 * theme chosen from the Local preferences, one-time onboarding, demo data seeding and the
 * scheduled icon preload. fresh resets TestApp before each test, so every test begins from a first
 * launch. TestApp.launch returns the first activity, and io is used to read the stored records.
 */
package com.belrorex.iconify2

import android.util.TypedValue
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import coil3.EventListener
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.belrorex.iconify2.TestApp.context
import com.belrorex.iconify2.TestApp.io
import com.belrorex.iconify2.work.IconPreloadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before fun fresh() = TestApp.reset()

    /**
     * Mode 0 opens the Local preferences file privately. It holds the theme key and the onboarding
     * and seeding flags checked below.
     */
    private fun local() = context.getSharedPreferences("Local", 0)

    /**
     * Each theme value is saved with commit so it is stored before recreate runs, and the
     * recreated activity must resolve colorPrimary to the expected colour. No key and the Sepia
     * name both expect the same colour.
     */
    @Test fun themeComesFromTheLocalPreferences() {
        // These literals are Longs because 0xFF6200EE exceeds Int.MAX_VALUE. toInt keeps the same
        // 32 bits, so they compare correctly with TypedValue.data.
        val expected = mapOf(null to 0xFF6200EE, "Dark" to 0xFF37474F, "Triad" to 0xFFC62828, "DeepPurple" to 0xFF4527A0, "Accent" to 0xFF00897B, "Sepia" to 0xFF6200EE)
        TestApp.launch()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        for ((theme, colour) in expected) {
            local().edit().putString(settings.PreferencesService.THEME_KEY, theme).commit()
            controller.recreate()
            val value = TypedValue()
            controller.get().theme.resolveAttribute(R.attr.colorPrimary, value, true)
            assertEquals("theme $theme", colour.toInt(), value.data)
        }
    }

    /**
     * The first launch starts OnboardingActivity and sets onboarding_shown, so a second
     * MainActivity starts nothing. The pager's last page, index 2 of 3, is then shown, and its
     * home button must finish the onboarding.
     */
    @Test fun onboardingOpensOnceAndItsLastPageFinishesIt() {
        val first = TestApp.launch()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(local().getBoolean("onboarding_shown", false))
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity::class.java).setup().get()).nextStartedActivity)

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = onboarding.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager2
        assertEquals(3, pager.adapter!!.itemCount)
        pager.setCurrentItem(2, false)
        // setCurrentItem without smooth scroll still needs a layout pass and an idle looper before
        // the holder for that page exists.
        TestApp.layout(onboarding.window.decorView)
        TestApp.idle()
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the page's
        // holder is found there by adapter position.
        val pages = pager.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<Button>(R.id.home).performClick()
        assertTrue(onboarding.isFinishing)
    }

    /**
     * Seeding must store 119 records with 119 distinct file names, five named favourites, fire
     * votes within the given ranges, and the seeded_demo_flags marker. Starting MainActivity again
     * and idling must leave the records equal to the first read, so seeding does not add rows
     * twice.
     */
    @Test fun seedingStoresTheDemoRecordsOnce() {
        TestApp.launch()
        val records = io { getAll() }
        assertEquals(119, records.size)
        assertEquals(119, records.map { it.fileName }.toSet().size)
        assertEquals(setOf("pile-of-poo", "cold-face", "man-facepalming", "face-with-symbols-on-mouth", "fire"), records.filter { it.favorite }.map { it.name }.toSet())
        val votes = context.getSharedPreferences("Votes", 0)
        assertTrue(votes.getInt("up_fire", -1) in 5..14 && votes.getInt("down_fire", -1) in 0..4)
        assertTrue(local().getBoolean("seeded_demo_flags", false))
        // Of these three names, only cat-face and grinning-face must be stored as SMILE.
        assertEquals(setOf("cat-face", "grinning-face"), records.filter { it.name in setOf("cat-face", "grinning-face", "robot") && it.iconType == app.icons.IconType.SMILE }.map { it.name }.toSet())

        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestApp.idle(50)
        assertEquals(records, io { getAll() })
    }

    /**
     * Exactly one entry must exist for the unique preload work after launch. The singleton image
     * loader is then replaced with one that records each request's disk cache key, and the worker
     * is run directly.
     */
    @Test fun theAppSchedulesThePreloadAndItRequestsEveryIconByKey() {
        TestApp.launch()
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork(ICON_PRELOAD_WORK).get().size)

        // The list is synchronized because the listener may add keys from threads other than the
        // test thread that reads them.
        val keys = Collections.synchronizedList(mutableListOf<String?>())
        SingletonImageLoader.setUnsafe(ImageLoader.Builder(context).eventListener(object : EventListener() {
            override fun onStart(request: ImageRequest) { keys += request.diskCacheKey }
        }).build())
        val worker = TestListenableWorkerBuilder<IconPreloadWorker>(context).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking(Dispatchers.IO) { worker.doWork() })
        val expected = io { getAll() }.map { "iconify:${it.id}" }.toSet()
        // Requests can start after doWork returns, so the test waits for enough keys before
        // comparing. The last assertion rejects any key requested more than once.
        TestApp.waitUntil { keys.size >= expected.size }
        assertEquals(expected, keys.toSet())
        assertFalse(keys.size > expected.size)
    }
}
