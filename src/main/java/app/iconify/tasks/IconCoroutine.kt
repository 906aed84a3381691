/*
 * Runs one of several suspend bodies, chosen by an integer id, against values captured when the
 * object is built. invoke is the single entry point: it casts its argument, capturedArg or
 * continuation to whatever the chosen body needs and returns that body's result, or Unit for
 * bodies that return nothing. The bodies fall into three groups. Some forward values between
 * flows, collectors and channels. Some check network responses or a transaction context before
 * running a captured function. The rest read icon records on the IO dispatcher and drive two
 * fragments: navigation, detail binding, image loading and view counting.
 */
package app.iconify.tasks

import achievements.BadgeTable
import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.controllers.BaseConstraintController
import coil3.Extras
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.decode.DataSource
import coil3.fetch.SourceFetchResult
import coil3.network.HttpException
import coil3.network.NetworkResponse
import coil3.request.allowHardware
import coil3.target.ImageViewTarget
import com.belrorex.iconify2.DatabaseCoroutine
import com.belrorex.iconify2.FirstFragment
import com.belrorex.iconify2.R
import com.belrorex.iconify2.ScreenSetupCoroutine
import com.belrorex.iconify2.SecondFragment
import com.belrorex.iconify2.domain.IconRecordDatabase
import com.belrorex.iconify2.widget.ResizableImageView
import database.TransactionElementKey
import images.ErrorImageFactory
import images.ImageRequestBuilder
import images.ImageRequests
import images.NetworkFetcher
import images.ResourceImageFactory
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import work.ConstraintsLog
import app.icons.IconRecord
import app.icons.IconRecordDao

/**
 * The id, capturedArg and continuation must agree: every body casts them unchecked, so a wrong
 * pairing fails with ClassCastException only when invoke runs.
 */
@Suppress("UNCHECKED_CAST")
class IconCoroutine(
  private val switchId: Int,
  private val capturedArg: Any,
  private var continuation: Any? = null
) {
  /**
   * invoke case 0 passes capturedArg as the channel. trySend does not suspend, and its result is
   * ignored, so a closed channel drops the state silently.
   */
  suspend fun networkConstraintTimeout(channel: ProducerScope<Any?>) {
    // Reports the constraint as not met when no network callback arrived within 1000 ms.
    delay(1000L)
    Logger.get().debug(ConstraintsLog.TAG, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
    channel.trySend(ConstraintsState.ConstraintsNotMet(WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY))
  }

  /**
   * send suspends while the channel cannot accept more, so the controller's flow is collected no
   * faster than the channel is drained.
   */
  suspend fun trackConstraint(channel: ProducerScope<Any?>) {
    val controller = capturedArg as BaseConstraintController<*>
    // The controller's own flow registers a listener on its tracker and removes it when the flow ends.
    controller.track(androidx.work.Constraints.NONE).collect { channel.send(it) }
  }

  /**
   * Forwards every item of the captured flow into the channel in order and returns once that flow
   * completes.
   */
  suspend fun collectRequest(channel: ProducerScope<Any?>) {
    (capturedArg as kotlinx.coroutines.flow.Flow<Any?>).collect { channel.send(it) }
  }

  /**
   * Hands the given collector straight to the captured flow, so values pass through with no
   * buffering here.
   */
  suspend fun collectFlow(collector: FlowCollector<Any?>) {
    (capturedArg as kotlinx.coroutines.flow.Flow<Any?>).collect(collector)
  }

  suspend fun emitValue(value: Any?) {
    (capturedArg as FlowCollector<Any?>).emit(value)
  }

  /**
   * Codes 200 to 299 and 304 pass: for example, 204 and 304 reach the captured handler, while 302
   * or 404 throw HttpException before it runs.
   */
  suspend fun awaitHttpResponse(response: NetworkResponse): Any? {
    val code = response.code
    if ((200 > code || code >= 300) && code != 304) {
      throw HttpException(response)
    }
    return (capturedArg as suspend (NetworkResponse) -> Any?)(response)
  }

  /**
   * A missing body throws at once. The MIME type is derived from the fetcher's url and the
   * Content-Type header, and the result is tagged as coming from the network.
   */
  suspend fun decodeBody(response: NetworkResponse): Any {
    val fetcher = capturedArg as NetworkFetcher
    val body = response.body ?: throw IllegalStateException("body == null")
    val source = NetworkFetcher.toImageSource(fetcher, body)
    return SourceFetchResult(source, NetworkFetcher.getMimeType(fetcher.url, response.headers["Content-Type"]), DataSource.NETWORK)
  }

  /**
   * The captured block runs only when the scope's context carries a TransactionElementKey.KEY
   * element; otherwise it throws before the block starts.
   */
  suspend fun requireTransaction(scope: CoroutineScope): Any? {
    if (scope.coroutineContext[TransactionElementKey.KEY] == null) {
      throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
    }
    return (capturedArg as suspend () -> Any?)()
  }

  /**
   * The finally block calls release even when refreshVersionsSync throws.
   */
  suspend fun closeSetSnapshot() {
    val release = capturedArg as () -> Any?
    try {
      (continuation as androidx.room.InvalidationTracker).refreshVersionsSync()
    } finally {
      release()
    }
  }

  /**
   * Cases 9 and 11 pass capturedArg, while case 10 passes the ObjectRef's element as it stands
   * when invoke runs.
   */
  suspend fun invokeWithCaptured(value: Any?): Any? {
    return (continuation as suspend (Any?) -> Any?)(value)
  }

  suspend fun navigateToIconRecord(fragment: FirstFragment, dao: IconRecordDao) {
    // An empty table leaves the fragment where it is, with no result set and no navigation.
    // Otherwise the first record's id is set as the result before navigating.
    val iconRecords = withContext(Dispatchers.IO) { dao.getAll() }
    if (!iconRecords.isEmpty()) {
      val bundle = bundleOf(
        "iconRecordId" to iconRecords.first().id
      )
      fragment.setFragmentResult("iconRecord", bundle)
      fragment.findNavController().navigate(R.id.action_FirstFragment_to_SecondFragment)
    }
  }

  suspend fun showIconDetails(fragment: SecondFragment) {
    // The captured database body runs on IO and completes before the cache entry is dropped.
    withContext(Dispatchers.IO, DatabaseCoroutine(fragment, null, 5) as suspend CoroutineScope.() -> Any?)

    val imageLoader = continuation as ImageLoader
    val diskCache = imageLoader.diskCache
    if (diskCache != null) {
      // Uses the same key as bindIconRecord's diskCacheKey, so the next load of this record is
      // fetched again rather than read from disk.
      diskCache.remove("iconify:${fragment.iconRecord.id}")
    }
    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.open_iconify_details), Toast.LENGTH_SHORT).show()
    fragment.findNavController().popBackStack()
  }

  suspend fun bindIconRecord(fragment: SecondFragment) {
    val iconRecordId = fragment.iconRecordId
    val dao = IconRecordDatabase.instance(fragment.requireContext()).iconRecordDao()
    // Stored on the fragment, where showIconDetails later reads its id for the cache key.
    fragment.iconRecord = withContext(Dispatchers.IO) { dao.getById(iconRecordId) }
    val record = fragment.iconRecord

    val actionBar = (fragment.activity as AppCompatActivity).supportActionBar
    if (actionBar != null) {
      // Splits on space, hyphen, underscore and dot, then joins with single spaces: "My-Icon_set"
      // becomes the pieces "my", "icon", "set", each passed through TitleCaseTransform. Adjacent
      // separators yield empty pieces, so "a--b" becomes "a", "", "b".
      val lowerCaseTitle = record.name.lowercase()
      actionBar.title = lowerCaseTitle
        .split(' ', '-', '_', '.')
        .joinToString(" ", transform = TitleCaseTransform(1) as (String) -> CharSequence)
    }

    val image = fragment.binding.image as ResizableImageView
    image.contentDescription = record.name

    val imageUrl = record.remotePath
    val imageLoader = SingletonImageLoader.get(image.context)

    val builder = ImageRequestBuilder(image.context)
    builder.data = imageUrl
    builder.target = ImageViewTarget(image)
    ImageRequests.crossfade(builder)
    // Sets allowHardware to false so the decoded bitmap is not a hardware bitmap.
    builder.extras.values.put(Extras.Key.allowHardware, false)
    builder.placeholderFactory = ResourceImageFactory(R.drawable.icon_placeholder, 1)
    builder.errorFactory = ErrorImageFactory(27)
    builder.diskCacheKey = "iconify:${record.id}"
    val imageRequest = builder.build()

    // enqueue returns at once; the image arrives asynchronously, starting with the placeholder.
    imageLoader.enqueue(imageRequest)

    // Launched in lifecycleScope, so it is cancelled when the fragment's lifecycle is destroyed.
    fragment.lifecycleScope.launch(block = ScreenSetupCoroutine(fragment, null, 3) as suspend CoroutineScope.() -> Unit)

    val sharedPreferences = fragment.requireContext().getSharedPreferences("Achievements", Context.MODE_PRIVATE)
    var pageViews = sharedPreferences.getInt("views", 0)
    // For example, a stored 9 becomes 10. apply updates the in-memory value at once and writes to
    // disk in the background.
    pageViews++
    sharedPreferences.edit().putInt("views", pageViews).apply()

    val sharedPreferences2 = fragment.requireContext().getSharedPreferences("Achievements", Context.MODE_PRIVATE)
    BadgeTable.viewBadges.forEach {
      val key = "view_badge_" + it.key
      // Each badge whose threshold is reached and that is not yet flagged is flagged and toasted.
      // A flagged badge never toasts again, so with 10 views and thresholds 5 and 10 both
      // unflagged, two toasts show.
      if (pageViews >= it.key && !sharedPreferences2.getBoolean(key, false)) {
        sharedPreferences2.edit().putBoolean(key, true).apply()
        Toast.makeText(fragment.requireContext(), fragment.getString(it.value), Toast.LENGTH_SHORT).show()
      }
    }

    val viewModel = fragment.defaultViewModel

    // Copies the loaded record, stamped with the current UTC time in epoch seconds.
    val iconRecordCopy = IconRecord.copy(
      fragment.iconRecord, LocalDateTime.now().toEpochSecond(ZoneOffset.UTC), false, 512
    )

    // Runs in the view model's scope, so it is not tied to the fragment's lifecycle.
    viewModel.viewModelScope.launch { viewModel.touch(iconRecordCopy) }

    val binding = fragment.binding
    val constraintLayout = binding.root as ConstraintLayout
    val supportButton = constraintLayout.findViewById<TextView>(R.id.support_btn)
    val opposeButton = constraintLayout.findViewById<TextView>(R.id.oppose_btn)
    // Support votes with 0 and oppose with 1; both buttons are passed on every click.
    supportButton.setOnClickListener { fragment.vote(supportButton, opposeButton, 0) }
    opposeButton.setOnClickListener { fragment.vote(supportButton, opposeButton, 1) }
    fragment.refreshVotes(supportButton, opposeButton)
  }

  /**
   * Case 0 ignores argument, and case 12 takes its fragment from continuation and its DAO from
   * capturedArg. Any id outside 0 to 13 falls through to bindIconRecord.
   */
  suspend operator fun invoke(argument: Any?): Any? {
    return when (switchId) {
      0 -> networkConstraintTimeout(capturedArg as ProducerScope<Any?>)
      1 -> trackConstraint(argument as ProducerScope<Any?>)
      2 -> collectRequest(argument as ProducerScope<Any?>)
      3 -> collectFlow(argument as FlowCollector<Any?>)
      4 -> emitValue(argument)
      5 -> awaitHttpResponse(argument as NetworkResponse)
      6 -> decodeBody(argument as NetworkResponse)
      7 -> requireTransaction(argument as CoroutineScope)
      8 -> closeSetSnapshot()
      9 -> invokeWithCaptured(capturedArg)
      10 -> invokeWithCaptured((capturedArg as Ref.ObjectRef<*>).element)
      11 -> invokeWithCaptured(capturedArg)
      12 -> navigateToIconRecord(continuation as FirstFragment, capturedArg as IconRecordDao)
      13 -> showIconDetails(capturedArg as SecondFragment)
      else -> bindIconRecord(capturedArg as SecondFragment)
    }
  }
}
