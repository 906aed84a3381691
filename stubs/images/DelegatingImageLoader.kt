package images

import coil3.ImageLoader

/**
 * The images.ImageLoader that images.ImageLoaders hands out, in place of coil3.RealImageLoader:
 * an image loader that hands every call on to the loader it wraps.
 */
class DelegatingImageLoader(private val loader: ImageLoader) : images.ImageLoader, ImageLoader by loader
