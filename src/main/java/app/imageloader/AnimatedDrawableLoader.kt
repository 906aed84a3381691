package app.imageloader

import R2.b
import R2.m_2
import a1.n_2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import coil3.decode.DecodeResult
import coil3.decode.Decoder
import coil3.decode.ImageSource
import c3.H_2
import c3.x_2
import coil3.Extras
import coil3.gif.animationEndCallback
import coil3.gif.animationStartCallback
import coil3.gif.repeatCount
import coil3.request.Options
import coil3.size.ScaleDrawable
import images.AnimatedDecodeBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

/**
 * Apply animated image options.
 *
 * @property source The animated image source.
 * @property options The animated image options.
 */
class AnimatedDrawableLoader(
  @JvmField val source: ImageSource,
  @JvmField val options: Options,
  @JvmField val useAnimation: Boolean,
) : Decoder {
  override suspend fun decode(): DecodeResult? {
    val isSampled = m_2()
    val drawable = runInterruptible(block = AnimatedDecodeBlock(this, 4, isSampled)) as Drawable
    val image = n_2.c(applyAnimationOptions(drawable))
    return DecodeResult(image, isSampled.b)
  }

  /** Apply animation options. */
  suspend fun applyAnimationOptions(drawable: Drawable): Drawable {
    // Non-animated drawables skip the repeat count, the callbacks and ScaleDrawable.
    if (drawable !is AnimatedImageDrawable) {
      return drawable
    }
    val repeatCountKey = Extras.Key.repeatCount
    // A repeat count of -2 leaves the drawable's own value.
    if ((n_2.f(options, repeatCountKey) as Number).toInt() != -2) {
      drawable.repeatCount = (n_2.f(options, repeatCountKey) as Number).toInt()
    }
    val onStart = n_2.f(options, Extras.Key.animationStartCallback) as Q2.a_2?
    val onEnd = n_2.f(options, Extras.Key.animationEndCallback) as Q2.a_2?
    if (onStart != null || onEnd != null) {
      val defaultDispatcher = H_2.a
      // Register the animation callbacks on the main dispatcher.
      withContext(Dispatchers.Main.immediate, ImageLoadContinuation(drawable, onStart, onEnd, null, 0) as suspend CoroutineScope.() -> Any?)
    }
    return ScaleDrawable(drawable, options.scale)
  }
}
