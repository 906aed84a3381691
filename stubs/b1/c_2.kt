package b1

import coil3.decode.BitmapFactoryDecoder
import coil3.decode.Decoder
import coil3.decode.ExifOrientationStrategy
import kotlinx.coroutines.sync.Semaphore

/** Stand-in for coil3.decode.BitmapFactoryDecoder.Factory under its shrunk name. */
class c_2(parallelismLock: Semaphore, exifOrientationStrategy: ExifOrientationStrategy) :
    Decoder.Factory by BitmapFactoryDecoder.Factory(parallelismLock, exifOrientationStrategy)
