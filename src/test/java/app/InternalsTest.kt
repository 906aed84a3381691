/*
 * Exercises the coroutine, lifecycle, Room migration, handler, image-decoding and
 * constraint-tracking helpers directly under Robolectric, without going through the app's screens.
 * open builds a fresh in-memory IconRecordDatabase before each test and close shuts it afterwards,
 * so rows added by insert never reach another test. Several helpers are suspend-lambda objects
 * built from a number and some captured values. body reinterprets them as CoroutineScope blocks so
 * they can run through invoke, launch, withContext or runBlocking. Results are observed through
 * registry observer counts, job cancellation, SQL run on a SQLiteConnection, and values sent into
 * produce channels.
 */
package app

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.Message
import androidx.lifecycle.DispatcherActivityCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleBoundScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MergedCoroutine
import androidx.lifecycle.ObserverWithState
import androidx.room.Room
import androidx.room.withTransaction
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.controllers.BatteryChargingController
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.database.ConditionalFlowCoroutine
import app.database.ConditionalTransactionCoroutine
import app.database.ConnectionTransactionCoroutine
import app.iconify.tasks.IconCoroutine
import app.icons.IconFormat
import app.icons.IconRecord
import app.icons.IconType
import app.imageloader.AnimatedDrawableLoader
import app.mainhandler.MainHandlerFactory
import app.migration.Migration
import coil3.decode.DataSource
import coil3.decode.DecodeResult
import coil3.decode.ImageSource
import coil3.fetch.SourceFetchResult
import coil3.gif.animationStartCallback
import coil3.gif.repeatCount
import coil3.network.HttpException
import coil3.network.NetworkResponse
import coil3.network.NetworkResponseBody
import coil3.request.Options
import coil3.size.ScaleDrawable
import coil3.size.Size
import com.belrorex.iconify2.domain.IconRecordDatabase
import images.NetworkFetcher
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.FileSystem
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
import org.robolectric.annotation.GraphicsMode

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class InternalsTest {
    private lateinit var db: IconRecordDatabase

    /**
     * Minimal LifecycleOwner whose registry the tests move between states directly by assigning
     * currentState, with no activity involved.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before fun open() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // allowMainThreadQueries lets the DAO and openHelper calls below run on the test thread
        // instead of being rejected by Room.
        db = Room.inMemoryDatabaseBuilder(ctx, IconRecordDatabase::class.java).allowMainThreadQueries().build()
    }

    @After fun close() = db.close()

    /**
     * Inserts one row with id 0 so Room assigns the key. Every row starts as not favourite, which
     * the transaction tests rely on when they later read the favorite flag.
     */
    private fun insert(name: String) = db.iconRecordDao().insert(
        IconRecord(0, 1, 1, name, "$name.webp", IconFormat.PNG, IconFormat.WEBP, "https://iconhost.example/iconify/$name.webp", IconType.SMILE, false, false))

    /**
     * Lets the MergedCoroutine objects, typed as Any, be passed where a suspend CoroutineScope
     * block is expected, such as launch, withContext or runBlocking.
     */
    @Suppress("UNCHECKED_CAST")
    private fun body(lambda: Any) = lambda as suspend CoroutineScope.() -> Any?

    private fun <T> SQLiteConnection.query(sql: String, read: (SQLiteStatement) -> T): T = prepare(sql).use { read(it) }

    /**
     * The observer records CREATED while ON_START is being dispatched, and the holder only reports
     * STARTED after the callback returns. This shows the state is advanced after the observer
     * runs, not before.
     */
    @Test fun observerWithStateHoldsTheLowerStateWhileTheObserverRuns() {
        val owner = Owner()
        val seen = mutableListOf<Lifecycle.State>()
        val holder = ObserverWithState()
        holder.state = Lifecycle.State.CREATED
        holder.lifecycleObserver = LifecycleEventObserver { _, _ -> seen += holder.state }
        holder.dispatchEvent(owner, Lifecycle.Event.ON_START)
        assertEquals(listOf(Lifecycle.State.CREATED), seen)
        assertEquals(Lifecycle.State.STARTED, holder.state)
    }

    /**
     * Dropping from RESUMED to STARTED must not cancel the job. Reaching DESTROYED cancels it, and
     * the scope removes itself so the registry is left with zero observers.
     */
    @Test fun lifecycleScopeCancelsItsJobAndLeavesAtDestroyed() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        val job = Job()
        val scope = LifecycleBoundScope(owner.registry, job + Dispatchers.Main)
        owner.registry.addObserver(scope)
        owner.registry.currentState = Lifecycle.State.STARTED
        assertFalse(job.isCancelled)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertTrue(job.isCancelled)
        assertEquals(0, owner.registry.observerCount)
    }

    /**
     * No observer is added here: constructing the scope on an already destroyed lifecycle is
     * enough to cancel the job.
     */
    @Test fun lifecycleScopeOnADestroyedLifecycleCancelsAtOnce() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.CREATED
        owner.registry.currentState = Lifecycle.State.DESTROYED
        val job = Job()
        LifecycleBoundScope(owner.registry, job)
        assertTrue(job.isCancelled)
    }

    /**
     * The fragment is looked up by this tag before and after onActivityCreated. Only the call
     * makes it appear.
     */
    @Test fun dispatcherCallbackInjectsTheReportFragment() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val tag = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"
        @Suppress("DEPRECATION") assertNull(activity.fragmentManager.findFragmentByTag(tag))
        DispatcherActivityCallback().onActivityCreated(activity, null)
        @Suppress("DEPRECATION") assertNotNull(activity.fragmentManager.findFragmentByTag(tag))
    }

    /**
     * migrate is called with a SupportSQLiteConnection, but the SupportSQLiteDatabase overload
     * must receive the very instance that was wrapped, as assertSame checks.
     */
    @Test fun migrationUnwrapsASupportConnectionForTheDatabaseOverload() {
        val support = db.openHelper.writableDatabase
        var migrated: SupportSQLiteDatabase? = null
        object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) { migrated = db }
        }.migrate(SupportSQLiteConnection(support))
        assertSame(support, migrated)
    }

    /**
     * Neither overload is overridden, so both a plain driver connection and a support-wrapped one
     * must end in NotImplementedError. The driver connection's prepare would raise
     * IllegalStateException, so the test also shows that no SQL is prepared before the failure.
     */
    @Test fun migrationWithoutAnOverrideThrows() {
        val migration = object : Migration(1, 2) {}
        val driverConnection = object : SQLiteConnection {
            override fun prepare(sql: String): SQLiteStatement = error("unused")
            override fun close() {}
        }
        assertThrows(NotImplementedError::class.java) { migration.migrate(driverConnection) }
        assertThrows(NotImplementedError::class.java) { migration.migrate(SupportSQLiteConnection(db.openHelper.writableDatabase)) }
    }

    /**
     * The handler must be bound to the looper it was given, and a message sent through it must
     * come out marked asynchronous.
     */
    @Test fun mainHandlerIsAsyncOnTheGivenLooper() {
        val handler = MainHandlerFactory.createMainHandler(Looper.getMainLooper())
        assertSame(Looper.getMainLooper(), handler.looper)
        val message = Message.obtain(handler) {}
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)
    }

    /**
     * Each lambda receives the connection as Any? and casts it to SQLiteConnection. The first
     * coroutine marks the single row as favourite. Both counting coroutines then read 1, which
     * shows the write is visible to the flow-style and the transaction-style helpers.
     */
    @Test fun databaseCoroutinesRunTheBlockOnARoomConnection() = runBlocking {
        insert("fire")
        val favorite: (Any?) -> Any? = { c -> (c as SQLiteConnection).query("UPDATE icon_records SET favorite = 1") { it.step() } }
        ConditionalTransactionCoroutine(db, true, false, favorite).invoke(this)
        val count: (Any?) -> Any? = { c -> (c as SQLiteConnection).query("SELECT count(*) FROM icon_records WHERE favorite = 1") { it.step(); it.getLong(0) } }
        assertEquals(1L, ConditionalFlowCoroutine(Dispatchers.IO, db, false, true, count).invoke(this))
        assertEquals(1L, ConnectionTransactionCoroutine(db, true, false, count).invoke(this))
    }

    /**
     * error("stop") raises IllegalStateException after the UPDATE has already run. The nested
     * runBlocking lets assertThrows catch it synchronously. The row still reading as not favourite
     * shows the update was rolled back.
     */
    @Test fun aFailingBlockInItsTransactionLeavesNoChange() = runBlocking {
        insert("fire")
        val failing: (Any?) -> Any? = { c ->
            (c as SQLiteConnection).query("UPDATE icon_records SET favorite = 1") { it.step() }
            error("stop")
        }
        assertThrows(IllegalStateException::class.java) { runBlocking { ConditionalTransactionCoroutine(db, true, false, failing).invoke(this) } }
        assertFalse(db.iconRecordDao().getAll().single().favorite)
    }

    /**
     * Invoking the body on a STARTED lifecycle registers the scope, so exactly one observer is
     * added.
     */
    @Test fun registerAddsTheScopeToALiveLifecycle() = runBlocking {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.STARTED
        body(MergedCoroutine(LifecycleBoundScope(owner.registry, Job()), null, 0))(this)
        assertEquals(1, owner.registry.observerCount)
    }

    /**
     * The body runs inside launch so the cancellation hits only that child job. The outer
     * runBlocking carries on and sees the child cancelled with no observer registered.
     */
    @Test fun registerOnADestroyedLifecycleCancelsItsOwnCoroutine() = runBlocking {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.CREATED
        owner.registry.currentState = Lifecycle.State.DESTROYED
        val scope = LifecycleBoundScope(owner.registry, Job())
        val launched = launch { body(MergedCoroutine(scope, null, 0))(this) }
        launched.join()
        assertTrue(launched.isCancelled)
        assertEquals(0, owner.registry.observerCount)
    }

    /**
     * With a plain block and 1 as the last argument, the body runs the block on the IO dispatcher
     * and returns its 42 through withContext.
     */
    @Test fun interruptibleBodyRunsTheBlock() = runBlocking {
        assertEquals(42, withContext(Dispatchers.IO, body(MergedCoroutine({ 42 }, null, 1))))
    }

    /**
     * The latch ensures the block is already sleeping before the cancel. cancelAndJoin must then
     * interrupt the blocked thread. The catch records what escaped, which must be a
     * CancellationException caused by sleep's InterruptedException. Rethrowing keeps the job
     * completing as cancelled.
     */
    @Test fun cancellingInterruptsTheBlockAndEndsInCancellation() = runBlocking {
        val started = CountDownLatch(1)
        var thrown: Throwable? = null
        val task = launch(Dispatchers.IO) {
            try {
                body(MergedCoroutine({ started.countDown(); Thread.sleep(10_000) }, null, 1))(this)
            } catch (e: Throwable) {
                thrown = e
                throw e
            }
        }
        started.await()
        task.cancelAndJoin()
        assertTrue(thrown is CancellationException)
        assertTrue(thrown?.cause is InterruptedException)
    }

    /**
     * Here the one-argument-style body is wrapped in a two-argument MergedCoroutine. The outer
     * body returns "done", and it lets the block's IllegalStateException escape with its message
     * unchanged.
     */
    @Test fun uninterruptibleBodyReturnsTheBlocksValueOrRethrowsItsFailure() {
        assertEquals("done", runBlocking(block = body(MergedCoroutine(MergedCoroutine({ "done" }, null, 1), null))))
        val failure = assertThrows(IllegalStateException::class.java) {
            runBlocking(block = body(MergedCoroutine(MergedCoroutine({ error("broken") }, null, 1), null)))
        }
        assertEquals("broken", failure.message)
    }

    /**
     * NATIVE graphics mode gives Robolectric real bitmap decoding, which decoding the GIF asset
     * needs.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun decoderDecodesTheSourceDownToTheRequestedSize() = runBlocking {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val bytes = ctx.assets.open("candle.gif").use { it.readBytes() }
        // An 8 by 8 target forces sampling: the result must report isSampled, and both of its
        // dimensions must fit within 8 pixels.
        val options = Options(ctx, size = Size(8, 8))
        val result = AnimatedDrawableLoader(ImageSource(Buffer().write(bytes), FileSystem.SYSTEM), options, false).decode() as DecodeResult
        assertTrue(result.isSampled)
        assertTrue(result.image.width <= 8 && result.image.height <= 8)
    }

    /**
     * A ColorDrawable is not animated, so the very same instance comes back without any wrapping.
     */
    @Test fun animationOptionsLeaveAStillDrawableAlone() = runBlocking {
        val options = Options(ApplicationProvider.getApplicationContext())
        val still = ColorDrawable(Color.RED)
        assertSame(still, AnimatedDrawableLoader(ImageSource(Buffer(), FileSystem.SYSTEM), options, false).applyAnimationOptions(still))
    }

    /**
     * The extras carry a repeat count of 3 and a start callback. The animated drawable must come
     * back wrapped in a ScaleDrawable whose child is the same instance.
     */
    @Test fun animationOptionsRegisterCallbacksAndScaleAnAnimatedDrawable() = runBlocking {
        val extras = coil3.Extras.Builder()
            .set(coil3.Extras.Key.repeatCount, 3)
            .set(coil3.Extras.Key.animationStartCallback, {})
            .build()
        val options = Options(ApplicationProvider.getApplicationContext(), extras = extras)
        val animated = AnimatedImageDrawable()
        val result = AnimatedDrawableLoader(ImageSource(Buffer(), FileSystem.SYSTEM), options, false).applyAnimationOptions(animated)
        assertSame(animated, (result as ScaleDrawable).child)
    }

    /**
     * IconCoroutine 0 is given the producer scope, and the first element it sends must equal
     * ConstraintsNotMet(7).
     */
    @Test fun networkTimeoutReportsTheConstraintNotMet() = runBlocking {
        val channel = produce<Any?> { IconCoroutine(0, this).invoke(null) }
        assertEquals(ConstraintsState.ConstraintsNotMet(7), channel.receive())
    }

    /**
     * Battery charging is tracked through a task executor backed by a single thread, and the first
     * value sent must be a not-met state. Cancelling the channel ends the producer, which
     * runBlocking would otherwise wait on.
     */
    @Test fun trackingSendsTheControllersState() = runBlocking {
        val executor = WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())
        val controller = BatteryChargingController(BatteryChargingTracker(ApplicationProvider.getApplicationContext(), executor))
        val channel = produce<Any?> { IconCoroutine(1, controller).invoke(this) }
        assertTrue(channel.receive() is ConstraintsState.ConstraintsNotMet)
        channel.cancel()
    }

    /**
     * Body 2 sends every flow element into the channel. Body 3 emits its flow into the collector
     * it is given. Body 4 emits its argument into its captured collector. Together they yield 1,
     * 2, 3, 4 in that order.
     */
    @Test fun flowBodiesPassEveryValueOn() = runBlocking {
        val sent = produce<Any?> { IconCoroutine(2, flowOf(1, 2)).invoke(this) }.toList()
        val collected = mutableListOf<Any?>()
        IconCoroutine(3, flowOf(3)).invoke(FlowCollector<Any?> { collected += it })
        IconCoroutine(4, FlowCollector<Any?> { collected += it }).invoke(4)
        assertEquals(listOf(1, 2, 3, 4), sent + collected)
    }

    /**
     * Responses 204 and 304 reach next, which returns their codes unchanged. A 300 is not passed
     * on but raises HttpException with the message "HTTP 300".
     */
    @Test fun responseCheckPassesSuccessAndNotModifiedOnly() = runBlocking {
        val next: suspend (NetworkResponse) -> Any? = { it.code }
        assertEquals(204, IconCoroutine(5, next).invoke(NetworkResponse(204)))
        assertEquals(304, IconCoroutine(5, next).invoke(NetworkResponse(304)))
        val failure = assertThrows(HttpException::class.java) { runBlocking { IconCoroutine(5, next).invoke(NetworkResponse(300)) } }
        assertEquals("HTTP 300", failure.message)
    }

    /**
     * A response whose body is a NetworkResponseBody becomes a SourceFetchResult marked NETWORK,
     * whose source yields the same bytes. A response with no body fails with "body == null".
     */
    @Test fun fetchedBodyBecomesANetworkSource() = runBlocking {
        val fetcher = NetworkFetcher("https://icons.example/fire.gif")
        val response = NetworkResponse(200, body = NetworkResponseBody(Buffer().writeUtf8("GIF89a")))
        val result = IconCoroutine(6, fetcher).invoke(response) as SourceFetchResult
        assertEquals(DataSource.NETWORK, result.dataSource)
        assertEquals("GIF89a", result.source.source().readUtf8())
        val failure = assertThrows(IllegalStateException::class.java) { runBlocking { IconCoroutine(6, fetcher).invoke(NetworkResponse(200)) } }
        assertEquals("body == null", failure.message)
    }

    /**
     * Inside withTransaction the block runs and its value is returned. Invoked outside a
     * transaction, it raises IllegalStateException because the context has no TransactionElement.
     */
    @Test fun transactionBodyRunsOnlyInsideATransaction() = runBlocking {
        val block: suspend () -> Any? = { "inside" }
        assertEquals("inside", db.withTransaction { coroutineScope { IconCoroutine(7, block).invoke(this) } })
        val failure = assertThrows(IllegalStateException::class.java) { runBlocking { IconCoroutine(7, block).invoke(this) } }
        assertEquals("Expected a TransactionElement in the CoroutineContext but none was found.", failure.message)
    }

    /**
     * Body 9 passes its captured value to echo, and body 10 passes the element held in the Ref.
     * Both ignore the null they are invoked with.
     */
    @Test fun forwardingBodiesPassTheCapturedValue() = runBlocking {
        val seen = mutableListOf<Any?>()
        val echo: suspend (Any?) -> Any? = { seen += it }
        IconCoroutine(9, "captured", echo).invoke(null)
        IconCoroutine(10, Ref.ObjectRef<Any?>().apply { element = "held" }, echo).invoke(null)
        assertEquals(listOf("captured", "held"), seen)
    }
}
