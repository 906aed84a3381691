/*
 * Checks the Room DAO for icon records against a fresh in-memory database per test. It covers the
 * storage format, update and delete, the list queries, enum decoding and two loading
 * continuations. await reads LiveData queries by observing forever and idling the Robolectric main
 * looper until a value arrives. raw runs SQL directly on a Room connection to inspect or overwrite
 * stored columns.
 */
package com.belrorex.iconify2

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.sqlite.SQLiteConnection
import androidx.test.core.app.ApplicationProvider
import app.iconify.ui.FetchRecordsContinuation
import app.iconify.ui.LoadRecordContinuation
import app.icons.IconFormat
import app.icons.IconRecord
import app.icons.IconRecordDao
import app.icons.IconType
import com.belrorex.iconify2.domain.IconRecordDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private lateinit var db: IconRecordDatabase
    private lateinit var dao: IconRecordDao

    @Before fun open() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        db = Room.inMemoryDatabaseBuilder(ctx, IconRecordDatabase::class.java).allowMainThreadQueries().build()
        dao = db.iconRecordDao()
    }

    @After fun close() = db.close()

    /**
     * The defaults build a non-favourite, unshown SMILE record with both dates at 100. id 0 lets
     * Room assign the key.
     */
    private fun record(name: String, type: IconType = IconType.SMILE, favorite: Boolean = false, shown: Boolean = false, created: Long = 100) =
        IconRecord(0, created, created, name, "$name.webp", IconFormat.PNG, IconFormat.WEBP, "https://iconhost.example/iconify/$name.webp", type, favorite, shown)

    /**
     * Polls up to 100 times, idling the main looper and sleeping 10 ms between checks, so it waits
     * about one second before failing with "no value". A LiveData that emits null counts as no
     * value.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        error("no value")
    }

    /**
     * readOnly is passed through together with its negation as the next argument. The statement is
     * stepped once before read, so read sees only the first row.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> raw(sql: String, readOnly: Boolean = true, read: (androidx.sqlite.SQLiteStatement) -> T): T =
        database.DatabaseUtils.performBlocking(db, readOnly, !readOnly) { c -> (c as SQLiteConnection).prepare(sql).use { it.step(); read(it) } } as T

    /**
     * The enum columns store their names, and the Boolean columns read back as the text 1 and 0. A
     * second insert gets id + 1, so keys are assigned in sequence.
     */
    @Test fun insertReadsBackWithEnumsByNameAndBooleansAsNumbers() {
        val id = dao.insert(record("fire", favorite = true))
        val stored = dao.getById(id)
        assertEquals(IconRecord(id, 100, 100, "fire", "fire.webp", IconFormat.PNG, IconFormat.WEBP, "https://iconhost.example/iconify/fire.webp", IconType.SMILE, true, false), stored)
        assertEquals(listOf("PNG", "WEBP", "SMILE", "1", "0"), raw("SELECT staticIconType, animatedIconType, iconType, favorite, shown FROM icon_records") { s -> (0..4).map { s.getText(it) } })
        assertEquals(id + 1, dao.insert(record("cold-face")))
    }

    /**
     * The record is updated with 555, true and 0. It then reads back with access date 555 and both
     * favorite and shown set. Deleting it makes getById return null and leaves getAll empty.
     */
    @Test fun updateRewritesAndDeleteRemoves() {
        val id = dao.insert(record("star"))
        dao.update(IconRecord.copy(dao.getById(id), 555, true, 0))
        val updated = dao.getById(id)
        assertEquals(555L, updated.accessedOnDate)
        assertEquals(true, updated.favorite && updated.shown)
        dao.delete(updated)
        assertNull(dao.getById(id))
        assertEquals(emptyList<IconRecord>(), dao.getAll())
    }

    /**
     * Favourites must come from both types. getRecent must list viewed-smile, updated with 900,
     * ahead of plain-other, still at 100. getNonFavoritesOfType must leave out the favourites of
     * each type, and getAllIcons returns all five rows.
     */
    @Test fun listQueriesFollowTheirRules() {
        dao.insert(record("fav-smile", favorite = true))
        dao.insert(record("plain-smile"))
        dao.insert(record("fav-other", IconType.OTHER, favorite = true))
        dao.insert(record("plain-other", IconType.OTHER, shown = true))
        val viewed = dao.insert(record("viewed-smile", shown = true))
        dao.update(IconRecord.copy(dao.getById(viewed), 900, false, 512))
        assertEquals(setOf("fav-smile", "fav-other"), dao.getFavorites().await().map { it.name }.toSet())
        assertEquals(listOf("viewed-smile", "plain-other"), dao.getRecent().await().map { it.name })
        assertEquals(setOf("plain-smile", "viewed-smile"), dao.getNonFavoritesOfType(IconType.SMILE).await().map { it.name }.toSet())
        assertEquals(listOf("plain-other"), dao.getNonFavoritesOfType(IconType.OTHER).await().map { it.name })
        assertEquals(5, dao.getAllIcons().size)
    }

    /**
     * The enum column is overwritten with a lowercase value that the converter does not know.
     * Reading the row must then throw IllegalArgumentException instead of producing a record.
     */
    @Test fun anUnknownEnumNameFailsTheRead() {
        val id = dao.insert(record("robot"))
        // readOnly false runs the UPDATE as a write, and the read callback does nothing.
        raw("UPDATE icon_records SET animatedIconType = 'webp'", readOnly = false) { }
        val error = assertThrows(IllegalArgumentException::class.java) { dao.getById(id) }
        assertEquals("Can't convert value to enum, unknown value: webp", error.message)
    }

    /**
     * The continuations run as CoroutineScope blocks on the IO dispatcher. The first returns the
     * record with the given id, and the second returns both records in insertion order.
     */
    @Suppress("UNCHECKED_CAST")
    @Test fun continuationsLoadOneRecordAndAll() = runBlocking {
        val id = dao.insert(record("moai"))
        dao.insert(record("trophy"))
        val one = withContext(Dispatchers.IO, LoadRecordContinuation(dao, id, null) as suspend CoroutineScope.() -> Any?)
        assertEquals("moai", (one as IconRecord).name)
        val all = withContext(Dispatchers.IO, FetchRecordsContinuation(dao, null, 0) as suspend CoroutineScope.() -> Any?)
        assertEquals(listOf("moai", "trophy"), (all as List<IconRecord>).map { it.name })
    }
}
