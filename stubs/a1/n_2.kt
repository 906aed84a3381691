package a1

import android.graphics.drawable.Drawable
import coil3.Extras
import coil3.Image
import coil3.asImage
import coil3.getExtra
import coil3.request.Options

/**
 * Stand-in for two of Coil's shrunk helpers: c is Drawable.asImage, f is Options.getExtra. A
 * function value comes back as a Q2.a_2, the shrunk Function0 that the code casts it to.
 */
object n_2 {
    @JvmStatic
    fun c(drawable: Drawable): Image = drawable.asImage()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(options: Options, key: Extras.Key<*>): Any? =
        when (val value = options.getExtra(key as Extras.Key<Any?>)) {
            is Q2.a_2 -> value
            is Function0<*> -> Q2.a_2 { value() }
            else -> value
        }
}
