package a1

import android.graphics.drawable.Drawable
import coil3.Extras
import coil3.Image
import coil3.asImage
import coil3.getExtra
import coil3.request.Options

/**
 * Stand-in for two of Coil's shrunk helpers: c is Drawable.asImage, f is Options.getExtra.
 */
object n_2 {
    @JvmStatic
    fun c(drawable: Drawable): Image = drawable.asImage()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(options: Options, key: Extras.Key<*>): Any? = options.getExtra(key as Extras.Key<Any?>)
}
