package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

/** This object helps to create main looper handlers. */
object MainHandlerFactory {
  /** A 'Choreographer' instance holder. **/
  @Volatile
  private var choreographer: Choreographer? = null

  /**
   * Runs once, on first access of the object; runCatching keeps a failure here from breaking that
   * access.
   */
  init {
    // Build a dispatcher on the main looper; any failure is ignored.
    val mainDispatcher = runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
  }

  /** Create an asynchronous handler on the given looper. */
  @JvmStatic
  fun createMainHandler(looper: Looper): Handler {
    // Handler.createAsync() is available from API 28.
    if (Build.VERSION.SDK_INT >= 28) {
      // createAsync is static, so it is invoked with a null receiver.
      return Handler::class.java
        .getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) as Handler
    }

    // Before that, the hidden 'async' constructor is called through reflection.
    val constructor =
      try {
        Handler::class.java.getDeclaredConstructor(
          Looper::class.java,
          Handler.Callback::class.java,
          Boolean::class.java,
        )
      } catch (e: NoSuchMethodException) {
        // Without the hidden constructor, a plain synchronous handler is returned.
        return Handler(looper)
      }
    // A null callback and true for the async flag.
    return constructor.newInstance(looper, null, true)
  }
}
