package a1

import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.ImageResult

/** Stand-in for Coil's shrunk execute call: runs the request on the loader and returns its result. */
class q_2(private val loader: ImageLoader, private val request: ImageRequest) {
    suspend operator fun invoke(): ImageResult = loader.execute(request)
}
