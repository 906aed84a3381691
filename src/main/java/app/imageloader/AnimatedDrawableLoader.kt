package app.imageloader

import S0.l_2
import a1.n_2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import b1.k_2
import b1.q_2
import app.imageloader.i_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import o1.c
import o1.o_2

/**
 * Apply animated image options.
 *
 * @property source The animated image source.
 * @property options The animated image options.
 */
class AnimatedDrawableLoader(
  @JvmField val source: q_2,
  @JvmField val options: o_2,
  @JvmField val useAnimation: Boolean,
) : k_2 {
  override suspend fun a(): Any? {
    val isSampled = Ref.BooleanRef()
    val drawable = runInterruptible(block = l_2(this, 4, isSampled)) as Drawable
    val image = n_2.c(applyAnimationOptions(drawable))
    return b1.i_2(image, isSampled.element)
  }

  /** Apply animation options. */
  suspend fun applyAnimationOptions(drawable: Drawable): Drawable {
    // Non-animated drawables skip the repeat count, the callbacks and p1.h.
    if (drawable !is AnimatedImageDrawable) {
      return drawable
    }
    val repeatCountKey = i_2.a
    // A repeat count of -2 leaves the drawable's own value.
    if ((n_2.f(options, repeatCountKey) as Number).toInt() != -2) {
      drawable.repeatCount = (n_2.f(options, repeatCountKey) as Number).toInt()
    }
    val onStart = n_2.f(options, i_2.c) as Function0<*>?
    val onEnd = n_2.f(options, i_2.d) as Function0<*>?
    if (onStart != null || onEnd != null) {
      // Register the animation callbacks on the main dispatcher.
      withContext(Dispatchers.Main.immediate, ImageLoadContinuation(drawable, onStart, onEnd, null, 0) as suspend CoroutineScope.() -> Any?)
    }
    return p1.h(drawable, options.c)
  }
}
