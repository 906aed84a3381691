package a1

import coil3.ImageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest

/**
 * Stand-in for coil3.RealImageLoader under its shrunk name: an image loader that hands every call
 * on to the loader it wraps; a(request) is enqueue.
 */
class t_2(private val loader: ImageLoader) : m_2, images.ImageLoader, ImageLoader by loader {
    fun a(request: ImageRequest): Disposable = loader.enqueue(request)
}
