/*
 * Checks the home screen's lists, the Others category filter, IconAdapter's change events, tap and
 * long-press on favourites, and the once-a-day image cache refresh. Each test starts from
 * TestApp.reset and seeds extra records through io where it needs them. It then launches
 * MainActivity and polls with waitUntil until the lists match the database, since loading runs off
 * the main thread. names reads an adapter's records as names. pageGrid switches the ViewPager2 to
 * a page, lays out the window, and pulls that page's inner grid out of the pager's RecyclerView.
 */
package com.belrorex.iconify2

import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.emoji.IconAdapter
import app.icons.IconRecord
import app.icons.IconType
import com.belrorex.iconify2.TestApp.context
import com.belrorex.iconify2.TestApp.io
import com.belrorex.iconify2.TestApp.record
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Before fun fresh() = TestApp.reset()

    /**
     * Each record is cast to IconRecord, so any other item type fails the test.
     */
    private fun names(adapter: IconAdapter) = adapter.records.map { (it as IconRecord).name }

    private fun pageGrid(activity: MainActivity, page: Int): RecyclerView {
        val first = TestApp.firstFragment(activity)
        // With smoothScroll false the page changes at once, without an animation to wait for.
        first.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager).setCurrentItem(page, false)
        TestApp.layout(activity.window.decorView)
        TestApp.idle()
        // The pager's first child is its internal RecyclerView, and the page's holder exists only
        // after the layout and idle above.
        val pages = first.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager).getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(page)!!.itemView.findViewById(R.id.rv)
    }

    @Test fun listsFollowTheirRules() {
        io {
            // The favourites are inserted as 10, 30, 20, so the check below proves they are
            // ordered by created value, newest first, not by insertion order.
            listOf(10L, 30L, 20L).forEach { insert(record("fav$it", it, favorite = true)) }
            (1L..10L).forEach { insert(record("seen$it", it, IconType.OTHER, shown = true)) }
        }
        val activity = TestApp.launch()
        val first = TestApp.firstFragment(activity)
        // 8 is the three new favourites plus the five seeded ones; the long-press test sees 5
        // before its own insert.
        TestApp.waitUntil { first.favoritesRecyclerViewAdapter.itemCount == 8 }
        assertEquals(listOf("fav30", "fav20", "fav10"), names(first.favoritesRecyclerViewAdapter).takeLast(3))
        // Ten shown records were added but only seen10 down to seen3 are listed, so the recent
        // list holds at most eight, newest first.
        assertEquals((10 downTo 3).map { "seen$it" }, names(first.recentRecyclerViewAdapter))
        val smiles = first.pagerAdapter.allIcons.map { (it as IconRecord).name }
        assertEquals(smiles.sorted(), smiles)
        val others = io { getAll() }.filter { it.iconType == IconType.OTHER && !it.favorite }.map { it.name }
        // The Others page is expected to hold the OTHER records that are not favourites, in getAll
        // order, shown ones included.
        TestApp.waitUntil { first.pagerAdapter.visibleIcons.map { (it as IconRecord).name } == others }
        assertEquals(smiles.size, pageGrid(activity, 0).adapter!!.itemCount)
        assertEquals("Iconify", activity.supportActionBar!!.title)
        assertEquals(listOf("Add icon", "Open first icon", "Settings"), shadowOf(activity).optionsMenu.let { menu -> (0 until menu.size()).map { menu.getItem(it).title.toString() } })
    }

    @Test fun othersCategoryFilterShowsOneCategory() {
        val activity = TestApp.launch()
        val grid = pageGrid(activity, 1)
        val spinner = (grid.parent as android.view.View).findViewById<Spinner>(R.id.category_spinner)
        // The spinner is expected to offer seven entries.
        assertEquals(7, spinner.adapter.count)
        spinner.setSelection(4)
        TestApp.idle()
        // Selecting position 4 must narrow the grid to exactly these five names, in this order.
        assertEquals(listOf("alien", "alien-monster", "robot", "skull", "skull-and-crossbones"), names(grid.adapter as IconAdapter))
        spinner.setSelection(2)
        TestApp.idle()
        assertTrue(names(grid.adapter as IconAdapter).containsAll(listOf("handshake", "ok-hand", "thumbs-up", "waving-hand")))
        spinner.setSelection(0)
        TestApp.idle()
        // Position 0 applies no filter: the grid shows everything the pager calls visible.
        assertEquals(TestApp.firstFragment(activity).pagerAdapter.visibleIcons.size, grid.adapter!!.itemCount)
    }

    @Test fun submittedListsDispatchOnlyTheirChanges() {
        val adapter = IconAdapter(48)
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { events += "insert $start $count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "remove $start $count" }
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) { events += "move $from $to" }
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "change $start $count" }
        })
        // Each of the four records is rebuilt with id 1 to 4 and both trailing flags false, so a
        // to d differ only in id, name and dates.
        val (a, b, c, d) = (1L..4L).map { IconRecord.copy(record("r$it", it), it, false, 1536).let { r -> IconRecord(it, r.createdOnDate, r.accessedOnDate, r.name, r.fileName, r.staticIconType, r.animatedIconType, r.remotePath, r.iconType, false, false) } }
        // Clearing events first means each assertion sees only that one submission's dispatches.
        fun submit(vararg list: IconRecord) { events.clear(); adapter.submitRecords(list.toList(), context, null, false) }
        submit(a, b, c)
        assertEquals(listOf("insert 0 3"), events)
        // Putting d between a and b must produce one insert at position 1, not a full refresh.
        submit(a, d, b, c)
        assertEquals(listOf("insert 1 1"), events)
        submit(a, b, c)
        assertEquals(listOf("remove 1 1"), events)
        // A changed copy of b in the same place is reported as a change, so the adapter keeps
        // matching the item and compares its content separately.
        submit(a, IconRecord.copy(b, 99, true, 0), c)
        assertEquals(listOf("change 1 1"), events)
        submit(c, a, IconRecord.copy(b, 99, true, 0))
        // Moving c from index 2 to 0 yields one move, and the unchanged b copy adds no change
        // event.
        assertEquals(listOf("move 2 0"), events)
        // records shows the new order as soon as submitRecords returns.
        assertEquals(listOf(c, a), adapter.records.take(2))
    }

    @Test fun tapOpensTheRecordAndLongPressAsksOnlyForUserIcons() {
        val activity = TestApp.launch()
        val first = TestApp.firstFragment(activity)
        val favorites = first.requireView().findViewById<RecyclerView>(R.id.favorite_view)
        // Position 0 holds a seeded favourite, and a long press on it must open no dialog.
        favorites.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        assertNull(ShadowDialog.getLatestDialog())

        val id = io { insert(record("my-sticker", 5, favorite = true)) }
        // 6 is the five seeded favourites plus my-sticker, which therefore sits at position 5.
        TestApp.waitUntil { first.favoritesRecyclerViewAdapter.itemCount == 6 }
        // Laying out again creates a view holder for the new item before it is looked up.
        TestApp.layout(activity.window.decorView)
        favorites.findViewHolderForAdapterPosition(5)!!.itemView.performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Delete my-sticker?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The delete runs in the background, so the test polls the database until the record is
        // gone.
        TestApp.waitUntil { io { getById(id) } == null }

        TestApp.layout(activity.window.decorView)
        // An unbound holder is clicked first; the checks below pass only if that click neither
        // fails nor opens another record.
        first.favoritesRecyclerViewAdapter.createViewHolder(favorites, 0).itemView.performClick()
        favorites.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestApp.idle()
        assertEquals(R.id.iconDisplayFragment, activity.navController().currentDestination!!.id)
        assertEquals((first.favoritesRecyclerViewAdapter.records[0] as IconRecord).id, TestApp.secondFragment(activity).iconRecordId)
    }

    @Test fun iconsAreRefreshedOnceADay() {
        val local = context.getSharedPreferences("Local", 0)
        val today = LocalDate.now().toString()
        val disk = { coil3.SingletonImageLoader.get(context).diskCache!! }
        // Writes an entry holding "x" under the key and commits it, so a snapshot of it can be
        // opened later.
        fun cache(key: String) = disk().openEditor(key)!!.run { disk().fileSystem.write(data) { writeUtf8("x") }; commitAndOpenSnapshot()!!.close() }

        // With iod_last already today, launching must leave the cached entry in place.
        local.edit().putString("iod_last", today).commit()
        cache("iconify:1")
        TestApp.launch()
        TestApp.idle()
        assertTrue(disk().openSnapshot("iconify:1")?.apply { close() } != null)

        TestApp.reset()
        // An old date makes the launch refresh: the test expects iod_last set to today and the
        // cached entry removed.
        local.edit().putString("iod_last", "2000-01-01").commit()
        cache("iconify:1")
        TestApp.launch()
        TestApp.waitUntil { local.getString("iod_last", null) == today }
        assertNull(disk().openSnapshot("iconify:1"))
    }
}
