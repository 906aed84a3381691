package S0

import androidx.work.Logger

/** Stand-in for WorkManager's shrunk holder of the constraint trackers' log tag: a is that tag. */
object r_2 {
    @JvmField
    val a: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
