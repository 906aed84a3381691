package images

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

/**
 * Stand-in for the Animatable2 callback that coil-gif makes (animatable2CallbackOf): runs onStart
 * when the animation starts and onEnd when it ends.
 */
class AnimationCallback(private val onStart: Function0<*>?, private val onEnd: Function0<*>?) : Animatable2.AnimationCallback() {
    override fun onAnimationStart(drawable: Drawable?) {
        onStart?.invoke()
    }

    override fun onAnimationEnd(drawable: Drawable?) {
        onEnd?.invoke()
    }
}
