package app

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.o_2
import androidx.lifecycle.p_2
import androidx.lifecycle.r_2
import androidx.lifecycle.s_2
import androidx.lifecycle.u_2
import androidx.lifecycle.w_2
import androidx.lifecycle.x_2
import androidx.lifecycle.y_2
import androidx.room.Room
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.database.ConditionalFlowCoroutine
import app.database.ConditionalTransactionCoroutine
import app.database.ConnectionTransactionCoroutine
import app.icons.IconFormat
import app.icons.IconRecord
import app.icons.IconType
import app.mainhandler.MainHandlerFactory
import app.migration.Migration
import com.belrorex.iconify2.domain.IconRecordDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InternalsTest {
    private lateinit var db: IconRecordDatabase

    private class Owner : LifecycleOwner {
        val registry = y_2(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before fun open() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        db = Room.inMemoryDatabaseBuilder(ctx, IconRecordDatabase::class.java).allowMainThreadQueries().build()
    }

    @After fun close() = db.close()

    private fun insert(name: String) = db.iconRecordDao().insert(
        IconRecord(0, 1, 1, name, "$name.webp", IconFormat.PNG, IconFormat.WEBP, "https://iconhost.example/iconify/$name.webp", IconType.SMILE, false, false))

    private fun <T> SQLiteConnection.query(sql: String, read: (SQLiteStatement) -> T): T = prepare(sql).use { read(it) }

    @Test fun observerWithStateHoldsTheLowerStateWhileTheObserverRuns() {
        val owner = w_2.of(Owner())
        val seen = mutableListOf<p_2>()
        val holder = x_2()
        holder.a = p_2.CREATED
        holder.b = u_2 { _, _ -> seen += holder.a }
        holder.a(owner, o_2.ON_START)
        assertEquals(listOf(p_2.CREATED), seen)
        assertEquals(p_2.STARTED, holder.a)
    }

    @Test fun lifecycleScopeCancelsItsJobAndLeavesAtDestroyed() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        val job = Job()
        val scope = r_2(owner.registry, F2.i_2.of(job + Dispatchers.Main))
        owner.registry.a(scope)
        owner.registry.currentState = Lifecycle.State.STARTED
        assertFalse(job.isCancelled)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertTrue(job.isCancelled)
        assertEquals(0, owner.registry.observerCount)
    }

    @Test fun lifecycleScopeOnADestroyedLifecycleCancelsAtOnce() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.CREATED
        owner.registry.currentState = Lifecycle.State.DESTROYED
        val job = Job()
        r_2(owner.registry, F2.i_2.of(job))
        assertTrue(job.isCancelled)
    }

    @Test fun dispatcherCallbackInjectsTheReportFragment() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val tag = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"
        @Suppress("DEPRECATION") assertNull(activity.fragmentManager.findFragmentByTag(tag))
        s_2().onActivityCreated(activity, null)
        @Suppress("DEPRECATION") assertNotNull(activity.fragmentManager.findFragmentByTag(tag))
    }

    @Test fun migrationUnwrapsASupportConnectionForTheDatabaseOverload() {
        val support = db.openHelper.writableDatabase
        var migrated: SupportSQLiteDatabase? = null
        object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) { migrated = db }
        }.migrate(SupportSQLiteConnection(support))
        assertSame(support, migrated)
    }

    @Test fun migrationWithoutAnOverrideThrows() {
        val migration = object : Migration(1, 2) {}
        val driverConnection = object : SQLiteConnection {
            override fun prepare(sql: String): SQLiteStatement = error("unused")
            override fun close() {}
        }
        assertThrows(B2.f_2::class.java) { migration.migrate(driverConnection) }
        assertThrows(B2.f_2::class.java) { migration.migrate(SupportSQLiteConnection(db.openHelper.writableDatabase)) }
    }

    @Test fun mainHandlerIsAsyncOnTheGivenLooper() {
        val handler = MainHandlerFactory.createMainHandler(Looper.getMainLooper())
        assertSame(Looper.getMainLooper(), handler.looper)
        val message = Message.obtain(handler) {}
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)
    }

    @Test fun databaseCoroutinesRunTheBlockOnARoomConnection() = runBlocking {
        insert("fire")
        val favorite: (Any?) -> Any? = { c -> (c as SQLiteConnection).query("UPDATE icon_records SET favorite = 1") { it.step() } }
        ConditionalTransactionCoroutine(db, true, false, favorite).invoke(this)
        val count: (Any?) -> Any? = { c -> (c as SQLiteConnection).query("SELECT count(*) FROM icon_records WHERE favorite = 1") { it.step(); it.getLong(0) } }
        assertEquals(1L, ConditionalFlowCoroutine(Dispatchers.IO, db, false, true, count).invoke(this))
        assertEquals(1L, ConnectionTransactionCoroutine(db, true, false, count).invoke(this))
    }

    @Test fun aFailingBlockInItsTransactionLeavesNoChange() = runBlocking {
        insert("fire")
        val failing: (Any?) -> Any? = { c ->
            (c as SQLiteConnection).query("UPDATE icon_records SET favorite = 1") { it.step() }
            error("stop")
        }
        assertThrows(IllegalStateException::class.java) { runBlocking { ConditionalTransactionCoroutine(db, true, false, failing).invoke(this) } }
        assertFalse(db.iconRecordDao().getAll().single().favorite)
    }
}
