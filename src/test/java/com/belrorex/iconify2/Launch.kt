/*
 * Runs the app once on a phone-sized screen with native graphics, saves a PNG of the window and
 * prints what it shows; it asserts nothing. start sets up the androidx.startup provider before
 * building MainActivity and reports any activity the launch started. It then waits for the home
 * screen's icon list and idles for background loads. Finally it measures, lays out and draws the
 * decor view into a bitmap. texts walks the view tree depth first, collecting visible, non-blank
 * TextView texts.
 */
package com.belrorex.iconify2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (not part of the test run): starts the app as its user does, on a phone-sized
 * screen, saves a picture of the window to target/screen.png and prints the texts the screen shows.
 *   mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Launch {
    @Test fun start() {
        // Android starts the app's content providers first; WorkManager starts through androidx.startup's.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.belrorex.iconify2.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // nextStartedActivity is null unless the launch itself started another activity, in which
        // case its class is printed.
        shadowOf(activity).nextStartedActivity?.let { println("Opened first: ${it.component?.shortClassName}") }
        val decor = activity.window.decorView
        TestApp.waitUntil { TestApp.firstFragment(activity).pagerAdapter.allIcons.isNotEmpty() }
        // Each round idles once and sleeps at least 10 + 20 ms, so the 50 rounds give background
        // image loads at least about 1.5 s.
        repeat(50) { TestApp.idle(1); Thread.sleep(20) }
        // The view is measured at the window's own size from the Config qualifiers, not at
        // TestApp.layout's fixed 1080x1920.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(decor.height, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, decor.width, decor.height)
        TestApp.idle(20)
        val picture = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(picture))
        val file = File("target/screen.png")
        // PNG is lossless, so the quality value of 100 does not affect the file.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen ${decor.width}x${decor.height} saved to ${file.absolutePath}")
        println("Title: ${activity.supportActionBar?.title} / ${activity.supportActionBar?.subtitle}")
        texts(decor).forEach { println("Text: $it") }
        val home = TestApp.firstFragment(activity)
        println("Favourites: ${home.favoritesRecyclerViewAdapter.itemCount}, recent: ${home.recentRecyclerViewAdapter.itemCount}, smiles: ${home.pagerAdapter.allIcons.size}, others: ${home.pagerAdapter.visibleIcons.size}")
    }

    private fun texts(view: View): List<String> = when {
        // A view that is not visible drops its whole subtree, including visible children.
        view.visibility != View.VISIBLE -> emptyList()
        // Any TextView subclass, such as a Button, counts; text that is null or blank is skipped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
