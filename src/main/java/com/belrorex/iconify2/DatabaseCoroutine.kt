package com.belrorex.iconify2

import app.imageloader.ImageLoadContinuation
import com.belrorex.iconify2.domain.IconRecordDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

/**
 * Coroutine bodies of the database group, chosen by kind: 2 waits for a deferred value (the
 * uninterruptible blocking run of a database call), 4 seeds the demo records for the main
 * activity, 5 deletes the detail screen's record.
 */
class DatabaseCoroutine(private val owner: Any?, @Suppress("UNUSED_PARAMETER") continuation: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        2 -> (owner as Deferred<Any?>).await()
        4 -> {
            val activity = owner as MainActivity
            val dao = IconRecordDatabase.getDatabase(activity).iconRecordDao()
            // The seeding runs as a child of this coroutine, on the IO dispatcher.
            coroutineScope { (ImageLoadContinuation(dao, activity, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
        }
        else -> {
            val fragment = owner as SecondFragment
            IconRecordDatabase.instance(fragment.requireContext()).iconRecordDao().delete(fragment.iconRecord)
        }
    }
}
