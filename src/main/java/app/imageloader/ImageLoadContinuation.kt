package app.imageloader

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import jobs.Builders
import com.belrorex.iconify2.FirstFragment
import com.belrorex.iconify2.MainActivity
import continuations.CoroutineBody
import images.AnimationCallback
import app.icons.IconRecordDao
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Coroutine body shared by three tasks, chosen by [kind]: registering animation callbacks on a
 * drawable (0), checking that a link points to content of the expected type (1), and launching
 * background work for the main activity (2).
 */
class ImageLoadContinuation : CoroutineBody, Function2<Any?, Any?, Any?> {
  /**
   * 0 and 1 select their tasks; any other value runs the kind 2 branch.
   */
  @JvmField val kind: Int

  /** The drawable, the fragment or the coroutine scope, depending on [kind]. */
  @JvmField var receiver: Any? = null

  /** The start callback, the file source URL or the icon store, depending on [kind]. */
  @JvmField val first: Any?

  /** The end callback, the content type or the main activity, depending on [kind]. */
  @JvmField val second: Any?

  constructor(
    receiver: Any?,
    first: Any?,
    second: Any?,
    continuation: Continuation<*>?,
    kind: Int,
  ) : super(2, continuation) {
    this.kind = kind
    this.receiver = receiver
    this.first = first
    this.second = second
  }

  /**
   * receiver stays null here; create() sets it to the scope value.
   */
  constructor(
    iconRecordDao: IconRecordDao?,
    activity: MainActivity?,
    continuation: Continuation<*>?,
  ) : super(2, continuation) {
    this.kind = 2
    this.first = iconRecordDao
    this.second = activity
  }

  /**
   * Every kind first builds a fresh copy through create() and runs invokeSuspend() on it; kind 0 always returns
   * Unit.
   */
  override fun invoke(value: Any?, completion: Any?): Any? {
    val scope = value as CoroutineScope?
    val continuation = completion as Continuation<*>
    return when (kind) {
      0 -> {
        (create(continuation, scope) as ImageLoadContinuation).invokeSuspend(Unit)
        Unit
      }
      1 -> (create(continuation, scope) as ImageLoadContinuation).invokeSuspend(Unit)
      else -> (create(continuation, scope) as ImageLoadContinuation).invokeSuspend(Unit)
    }
  }

  /**
   * Kinds 0 and 1 copy receiver and ignore value; kind 2 takes value as its receiver.
   */
  override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
    return when (kind) {
      0 -> ImageLoadContinuation(receiver as Drawable?, first as Function0<*>?, second as Function0<*>?, completion, 0)
      1 -> ImageLoadContinuation(receiver as FirstFragment?, first as String?, second as String?, completion, 1)
      else ->
        ImageLoadContinuation(first as IconRecordDao?, second as MainActivity?, completion).also {
          it.receiver = value
        }
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    return when (kind) {
      0 -> {
        util.Utils.throwOnFailure(result)
        // The cast throws for other drawables; AnimatedDrawableLoader passes only an
        // AnimatedImageDrawable.
        val drawable = receiver as AnimatedImageDrawable
        drawable.registerAnimationCallback(AnimationCallback(first as Function0<*>?, second as Function0<*>?))
        Unit
      }
      1 -> {
        util.Utils.throwOnFailure(result)
        checkUrl(first as String?, second as String?)
      }
      else -> {
        val scope = receiver as CoroutineScope?
        util.Utils.throwOnFailure(result)
        Builders.launch(
          scope,
          Dispatchers.IO,
          null,
          androidx.lifecycle.MergedCoroutine(first as IconRecordDao?, second as MainActivity?, null),
          2,
        )
      }
    }
  }

  /**
   * Check if the link points to content of the expected type.
   *
   * @return True if it does, false otherwise.
   */
  private fun checkUrl(
    link: String?,
    dataType: String?,
  ): Boolean {
    // Any exception, such as an invalid link or a timeout, yields false after the open connection
    // is released.
    var open: HttpURLConnection? = null
    try {
      // Step 1: HEAD (fast metadata check)
      run {
        val url = URL(link)
        val conn = url.openConnection() as HttpURLConnection
        open = conn
        conn.apply {
          requestMethod = "HEAD"
          connectTimeout = 5000
          readTimeout = 5000
          instanceFollowRedirects = true
        }
        val status = conn.responseCode
        val type = conn.contentType
        // If HEAD fails, fallback to GET
        if (status != -1 && status < 400 && !type.isNullOrBlank()) {
          return finish(conn, status, type, link, dataType)
        }
        conn.disconnect()
      }

      // Step 2: GET fallback
      run {
        val url = URL(link)
        val conn = url.openConnection() as HttpURLConnection
        open = conn
        conn.apply {
          requestMethod = "GET"
          connectTimeout = 5000
          readTimeout = 5000
          instanceFollowRedirects = true
        }
        // No status check here: getInputStream throws for 400 and above, which ends in false.
        val status = conn.responseCode
        val type = conn.contentType
        // Read a tiny prefix of the stream
        val input = conn.inputStream
        val buffered =
          input as? BufferedInputStream
            ?: BufferedInputStream(input, 8192)
        // Reading at most 64 bytes checks that the body is readable without downloading it; use
        // closes the stream even if the read throws.
        buffered.use { it.read(ByteArray(64), 0, 64) }
        return finish(conn, status, type, link, dataType)
      }
    } catch (_: Exception) {
      open?.disconnect()
      return false
    }
  }

  private fun finish(
    conn: HttpURLConnection,
    status: Int,
    type: String?,
    link: String?,
    dataType: String?,
  ): Boolean {
    return try {
      conn.disconnect()
      // Only 2xx passes, and then either the content type or the link itself may match dataType.
      status in 200..299 && (
        FirstFragment.matchesContentType(
          type,
          dataType,
        ) ||
          FirstFragment.matchesUrl(link, dataType)
      )
    } catch (_: Exception) {
      false
    }
  }
}
