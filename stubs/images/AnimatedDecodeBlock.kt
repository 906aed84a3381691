package images

import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import app.imageloader.AnimatedDrawableLoader
import coil3.decode.DecodeUtils
import coil3.decode.ImageSource
import coil3.request.Options
import coil3.size.pxOrElse
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Stand-in for a class of merged lambdas; kind picks the body. Body 4 is the decode block of
 * coil-gif's AnimatedImageDecoder for its owner, an app.imageloader.AnimatedDrawableLoader: it
 * decodes the owner's source with ImageDecoder, scaled down to fit the requested size and scale
 * of its options (then the flag in arg is set), and returns the drawable.
 */
class AnimatedDecodeBlock(private val owner: Any?, private val kind: Int, private val arg: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> (owner as AnimatedDrawableLoader).let { decode(it.source, it.options, arg as Ref.BooleanRef) }
        else -> throw IllegalArgumentException("No body $kind")
    }

    private fun decode(source: ImageSource, options: Options, isSampled: Ref.BooleanRef): Drawable {
        val bytes = source.source().readByteArray()
        return ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes))) { decoder, info, _ ->
            val width = info.size.width
            val height = info.size.height
            val size = options.size
            val multiplier = DecodeUtils.computeSizeMultiplier(
                width, height, size.width.pxOrElse { width }, size.height.pxOrElse { height }, options.scale)
            if (multiplier < 1) {
                isSampled.element = true
                decoder.setTargetSize((width * multiplier).roundToInt(), (height * multiplier).roundToInt())
            }
        }
    }
}
