/*
 * Drives the detail screen end to end. open launches the app, taps a favourite in the first
 * screen's list, and waits until the detail fragment shows its vote counts. The tests then check
 * the title, view badges, votes kept per icon name in the Votes preferences, and the menu entries
 * for favourite, delete and share. They also check that deleting removes both the database row and
 * the disk-cache image. TestApp.reset runs before each test.
 */
package com.belrorex.iconify2

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import com.belrorex.iconify2.TestApp.context
import com.belrorex.iconify2.TestApp.io
import com.belrorex.iconify2.TestApp.record
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetailScreenTest {
    @Before fun fresh() = TestApp.reset()

    /**
     * Set by open. visibleMenu and the navigation calls read it.
     */
    private lateinit var activity: MainActivity

    /** Starts the app and taps the favourite at [position]; returns the detail screen once it shows its record. */
    private fun open(position: Int, before: () -> Unit = {}): SecondFragment {
        activity = TestApp.launch()
        // before runs after launch but ahead of the wait on the list, so any favourite it inserts
        // can appear at the tapped position.
        before()
        val first = TestApp.firstFragment(activity)
        TestApp.waitUntil { first.favoritesRecyclerViewAdapter.itemCount > position }
        // The layout pass is needed so a view holder exists for position before it is clicked.
        TestApp.layout(activity.window.decorView)
        first.requireView().findViewById<RecyclerView>(R.id.favorite_view).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TestApp.idle()
        val detail = TestApp.secondFragment(activity)
        // A non-empty support_btn text marks the point where the record has been loaded and bound.
        TestApp.waitUntil { detail.view?.findViewById<TextView>(R.id.support_btn)?.text?.isNotEmpty() == true }
        TestApp.layout(activity.window.decorView)
        return detail
    }

    private fun text(detail: SecondFragment, id: Int) = detail.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Keeps only visible items, in menu order, so the assertions compare what the user can
     * actually see.
     */
    private fun visibleMenu() = shadowOf(activity).optionsMenu.let { menu -> (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() } }

    /**
     * The views counter starts at 9, so opening raises it to 10 and shows the first-view and
     * 10-views badge toasts. The title is the name with hyphens turned into spaces and each word
     * capitalised; for example, cold-face becomes Cold Face. After navigating up and reopening,
     * the toast count is still 2.
     */
    @Test fun openingARecordShowsItCountsTheViewAndTouchesIt() {
        context.getSharedPreferences("Achievements", 0).edit().putInt("views", 9).commit()
        val detail = open(0)
        val name = detail.iconRecord.name
        assertEquals(name.split('-').joinToString(" ") { it.replaceFirstChar(Char::uppercase) }, activity.supportActionBar!!.title)
        assertEquals(10, context.getSharedPreferences("Achievements", 0).getInt("views", 0))
        assertEquals(2, ShadowToast.shownToastCount())
        assertTrue(ShadowToast.showedToast("Badge: your first icon viewed") && ShadowToast.showedToast("Badge: 10 icons viewed"))
        val votes = context.getSharedPreferences("Votes", 0)
        assertEquals("👍 ${votes.getInt("up_$name", 0)}", text(detail, R.id.support_btn))
        assertEquals("👎 ${votes.getInt("down_$name", 0)}", text(detail, R.id.oppose_btn))
        // The shown flag is written asynchronously, so the test polls the database until it is
        // set.
        TestApp.waitUntil { io { getById(detail.iconRecordId) }.shown }
        assertTrue(detail.binding.image.drawable != null)

        activity.onSupportNavigateUp()
        TestApp.idle()
        open(0)
        assertEquals(2, ShadowToast.shownToastCount())
    }

    /**
     * One up click and two down clicks. The up label grows by one, the down label matches the
     * stored count read after the clicks, and the votes achievement counter counts all three
     * clicks.
     */
    @Test fun votesCountUpAndDownPerName() {
        val detail = open(0)
        val name = detail.iconRecord.name
        val up = context.getSharedPreferences("Votes", 0).getInt("up_$name", 0)
        detail.requireView().findViewById<TextView>(R.id.support_btn).performClick()
        detail.requireView().findViewById<TextView>(R.id.oppose_btn).performClick()
        detail.requireView().findViewById<TextView>(R.id.oppose_btn).performClick()
        val down = context.getSharedPreferences("Votes", 0).getInt("down_$name", 0)
        assertEquals("👍 ${up + 1}", text(detail, R.id.support_btn))
        assertEquals("👎 $down", text(detail, R.id.oppose_btn))
        assertEquals(3, context.getSharedPreferences("Achievements", 0).getInt("votes", 0))
    }

    /**
     * The opened record is a favourite, so the menu offers removal. Clicking must clear the flag
     * in the database, and the rebuilt menu then offers adding.
     */
    @Test fun theFavouriteItemSavesTheFlagAndRebuildsTheMenu() {
        val detail = open(0)
        assertEquals(listOf("Remove from favourites", "Share"), visibleMenu())
        shadowOf(activity).clickMenuItem(R.id.action_favorite)
        TestApp.waitUntil { !io { getById(detail.iconRecordId) }.favorite }
        assertEquals(listOf("Add to favourites", "Share"), visibleMenu())
    }

    @Test fun deleteRemovesAUserIconAndItsCachedImage() {
        var id = 0L
        // before inserts a favourite made by TestApp.record with 1 as its second argument, and
        // position 5 opens it. For this record the menu also includes Delete.
        val detail = open(5) { id = io { insert(record("my-sticker", 1, favorite = true)) } }
        assertEquals(id, detail.iconRecordId)
        assertEquals(listOf("Remove from favourites", "Delete", "Share"), visibleMenu())
        val disk = SingletonImageLoader.get(context).diskCache!!
        // Writes and commits a one-byte entry under iconify:<id>, so the test can later check that
        // deleting removes it.
        disk.openEditor("iconify:$id")!!.run { disk.fileSystem.write(data) { writeUtf8("x") }; commitAndOpenSnapshot()!!.close() }

        shadowOf(activity).clickMenuItem(R.id.action_delete)
        TestApp.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Delete my-sticker?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog navigates back to FirstFragment. The test waits for that before
        // checking that the row and the cache entry are gone.
        TestApp.waitUntil { activity.navController().currentDestination!!.id == R.id.FirstFragment }
        assertNull(io { getById(id) })
        assertNull(disk.openSnapshot("iconify:$id"))
        assertEquals("Icon deleted", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Share must start a chooser titled "Share icon" that wraps an ACTION_SEND intent whose text
     * carries the record's remote path. The last assertion ensures the path is not empty, so the
     * text check really compares a path.
     */
    @Test fun shareOffersTheRemotePathInAChooser() {
        val detail = open(0)
        shadowOf(activity).clickMenuItem(R.id.action_share)
        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share icon", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Look at this icon: ${detail.iconRecord.remotePath}", send.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(detail.iconRecord.remotePath.isEmpty())
    }
}
