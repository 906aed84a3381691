package work

import androidx.work.Logger

/** Stand-in for WorkManager's holder of the constraint trackers' log tag (private there): TAG is that tag. */
object ConstraintsLog {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
