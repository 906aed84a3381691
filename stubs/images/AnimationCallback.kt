package images

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

/**
 * Stand-in for the Animatable2 callback that coil-gif makes (animatable2CallbackOf): runs onStart
 * when the animation starts and onEnd when it ends.
 */
class AnimationCallback(private val onStart: Q2.a_2?, private val onEnd: Q2.a_2?) : Animatable2.AnimationCallback() {
    override fun onAnimationStart(drawable: Drawable?) {
        onStart?.a()
    }

    override fun onAnimationEnd(drawable: Drawable?) {
        onEnd?.a()
    }
}
