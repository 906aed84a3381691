package images

import coil3.annotation.InternalCoilApi
import coil3.decode.ImageSource
import coil3.network.NetworkResponseBody
import coil3.util.MimeTypeMap
import okio.Buffer
import okio.FileSystem

/**
 * Stand-in for coil3.network.NetworkFetcher, as far as its fetch lambda reads it (the library keeps
 * these private): url is the url; toImageSource reads a response body into an image source;
 * getMimeType gives the mime type: the content type without its parameters, or else the one that
 * the url's extension names.
 */
class NetworkFetcher(@JvmField val url: String, private val fileSystem: FileSystem = FileSystem.SYSTEM) {
    companion object {
        @JvmStatic
        suspend fun toImageSource(fetcher: NetworkFetcher, body: NetworkResponseBody): ImageSource {
            val buffer = Buffer()
            body.writeTo(buffer)
            return ImageSource(buffer, fetcher.fileSystem)
        }

        @JvmStatic
        @OptIn(InternalCoilApi::class)
        fun getMimeType(url: String, contentType: String?): String? =
            contentType?.substringBefore(';')?.trim()?.takeIf { it.isNotEmpty() } ?: MimeTypeMap.getMimeTypeFromUrl(url)
    }
}
