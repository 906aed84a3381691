package k1

import coil3.annotation.InternalCoilApi
import coil3.decode.ImageSource
import coil3.network.NetworkResponseBody
import coil3.util.MimeTypeMap
import okio.Buffer
import okio.FileSystem

/**
 * Stand-in for coil3.network.NetworkFetcher under its shrunk name, as far as its fetch lambda reads
 * it (the library keeps these private): a is the url; b reads a response body into an image source;
 * f gives the mime type: the content type without its parameters, or else the one that the url's
 * extension names.
 */
class o_2(@JvmField val a: String, private val fileSystem: FileSystem = FileSystem.SYSTEM) {
    companion object {
        @JvmStatic
        suspend fun b(fetcher: o_2, body: NetworkResponseBody): ImageSource {
            val buffer = Buffer()
            body.writeTo(buffer)
            return ImageSource(buffer, fetcher.fileSystem)
        }

        @JvmStatic
        @OptIn(InternalCoilApi::class)
        fun f(url: String, contentType: String?): String? =
            contentType?.substringBefore(';')?.trim()?.takeIf { it.isNotEmpty() } ?: MimeTypeMap.getMimeTypeFromUrl(url)
    }
}
