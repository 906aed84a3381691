package S0

import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import coil3.decode.DecodeUtils
import coil3.decode.ImageSource
import coil3.request.Options
import coil3.size.pxOrElse
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Stand-in for a shrunk class of merged lambdas; kind picks the body. Body 4 is the decode block of
 * coil-gif's AnimatedImageDecoder (owner, app.imageloader.AnimatedDrawableLoader, read through its
 * public fields source and options so that this file builds without it): it decodes the source
 * with ImageDecoder, scaled down to fit the requested size and scale (then the flag in arg is
 * set), and returns the drawable.
 */
class l_2(private val owner: Any?, private val kind: Int, private val arg: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> decode(field(owner, "source") as ImageSource, field(owner, "options") as Options, arg as Ref.BooleanRef)
        else -> throw IllegalArgumentException("No body $kind")
    }

    private fun field(owner: Any?, name: String): Any? = owner!!.javaClass.getField(name).get(owner)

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
