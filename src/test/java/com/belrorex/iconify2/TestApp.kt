package com.belrorex.iconify2

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.icons.IconFormat
import app.icons.IconRecord
import app.icons.IconRecordDao
import app.icons.IconType
import coil3.SingletonImageLoader
import com.belrorex.iconify2.domain.IconRecordDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the app as its user does, on a fresh database, and waits for its background work. */
object TestApp {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * A fresh process: no database, image loader or work manager is left from an earlier test (whose
     * late background work must not reopen its own database as the app's).
     */
    fun reset() {
        IconRecordDatabase.INSTANCE?.close()
        IconRecordDatabase.INSTANCE = null
        IconRecordDatabase.getDatabase(context)
        SingletonImageLoader.reset()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
    }

    fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        layout(activity.window.decorView)
        waitUntil { io { getAll().size } >= 119 }
        val home = firstFragment(activity)
        // The home screen's lists have caught up with the seeding: every record is in one of them.
        waitUntil { home.pagerAdapter.allIcons.size + home.pagerAdapter.visibleIcons.size + home.favoritesRecyclerViewAdapter.itemCount == io { getAll().size } }
        layout(activity.window.decorView)
        return activity
    }

    fun dao(): IconRecordDao = IconRecordDatabase.getDatabase(context).iconRecordDao()

    fun <T> io(block: IconRecordDao.() -> T): T = runBlocking(Dispatchers.IO) { dao().block() }

    fun idle(rounds: Int = 10) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            idle(1)
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    fun firstFragment(activity: MainActivity): FirstFragment = host(activity).childFragmentManager.primaryNavigationFragment as FirstFragment

    fun secondFragment(activity: MainActivity): SecondFragment = host(activity).childFragmentManager.primaryNavigationFragment as SecondFragment

    private fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

    fun record(name: String, created: Long, type: IconType = IconType.SMILE, favorite: Boolean = false, shown: Boolean = false, url: String = "https://example.org/$name.gif") =
        IconRecord(0, created, created, name, "$name.png", IconFormat.PNG, IconFormat.GIF, url, type, favorite, shown)
}

/**
 * Robolectric's legacy graphics decode images through ImageDecoder only from assets, so the tests
 * let Coil decode downloaded images with its BitmapFactory decoder first (registered for Coil's
 * ServiceLoader in src/test/resources/META-INF/services).
 */
@OptIn(coil3.annotation.InternalCoilApi::class)
class HostDecoderTarget : coil3.util.DecoderServiceLoaderTarget {
    override fun factory() = coil3.decode.BitmapFactoryDecoder.Factory()

    override fun priority() = 100
}
