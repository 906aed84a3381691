package b1

import coil3.decode.ExifOrientationStrategy

/** Stand-in for coil3.decode.ExifOrientationStrategy under its shrunk name; a is RESPECT_PERFORMANCE. */
class n_2 private constructor(strategy: ExifOrientationStrategy) : ExifOrientationStrategy by strategy {
    companion object {
        @JvmField
        val a = n_2(ExifOrientationStrategy.RESPECT_PERFORMANCE)
    }
}
