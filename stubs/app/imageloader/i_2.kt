package app.imageloader

import coil3.Extras
import coil3.gif.animationEndCallback
import coil3.gif.animationStartCallback
import coil3.gif.repeatCount

/**
 * Stand-in for the holder of coil-gif's extras keys under its shrunk name (the library keeps the
 * fields private and hands the keys out): a is the repeat count, c the start callback, d the end
 * callback.
 */
object i_2 {
    @JvmField val a = Extras.Key.repeatCount
    @JvmField val c = Extras.Key.animationStartCallback
    @JvmField val d = Extras.Key.animationEndCallback
}
