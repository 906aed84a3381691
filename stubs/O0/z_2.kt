package O0

import androidx.work.Logger

/** Stand-in for androidx.work.Logger under its shrunk name: e() is Logger.get(), a is debug. */
class z_2 private constructor(private val logger: Logger) {
    fun a(tag: String, message: String) = logger.debug(tag, message)

    companion object {
        @JvmStatic
        fun e(): z_2 = z_2(Logger.get())
    }
}
