package app.imageloader

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import coil3.decode.DecodeResult
import coil3.decode.Decoder
import coil3.decode.ImageSource
import coil3.Extras
import coil3.asImage
import coil3.gif.animationEndCallback
import coil3.gif.animationStartCallback
import coil3.gif.repeatCount
import coil3.getExtra
import coil3.request.Options
import coil3.size.ScaleDrawable
import images.AnimatedDecodeBlock
import kotlin.jvm.internal.Ref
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
    val isSampled = Ref.BooleanRef()
    val drawable = runInterruptible(block = AnimatedDecodeBlock(this, 4, isSampled)) as Drawable
    val image = applyAnimationOptions(drawable).asImage()
    return DecodeResult(image, isSampled.element)
  }

  /** Apply animation options. */
  suspend fun applyAnimationOptions(drawable: Drawable): Drawable {
    // Non-animated drawables skip the repeat count, the callbacks and ScaleDrawable.
    if (drawable !is AnimatedImageDrawable) {
      return drawable
    }
    val repeatCountKey = Extras.Key.repeatCount
    // A repeat count of -2 leaves the drawable's own value.
    if (options.getExtra(repeatCountKey) != -2) {
      drawable.repeatCount = options.getExtra(repeatCountKey)
    }
    val onStart = options.getExtra(Extras.Key.animationStartCallback)
    val onEnd = options.getExtra(Extras.Key.animationEndCallback)
    if (onStart != null || onEnd != null) {
      // Register the animation callbacks on the main dispatcher.
      withContext(Dispatchers.Main.immediate, ImageLoadContinuation(drawable, onStart, onEnd, null, 0) as suspend CoroutineScope.() -> Any?)
    }
    return ScaleDrawable(drawable, options.scale)
  }
}
