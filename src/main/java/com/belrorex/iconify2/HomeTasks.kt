package com.belrorex.iconify2

import android.content.SharedPreferences
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.iconify.ui.LoadIconsContinuation
import app.icons.IconRecord
import app.icons.IconRecordDao
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.belrorex.iconify2.work.IconPreloadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Name of the unique work that preloads every icon into the image cache. */
const val ICON_PRELOAD_WORK = "icon_preload"

/** Schedules the preload of every icon into the image cache, once while it is pending or running. */
fun preloadIcons(fragment: FirstFragment) {
    enqueuePreload(fragment, ExistingWorkPolicy.KEEP)
}

private fun enqueuePreload(fragment: FirstFragment, policy: ExistingWorkPolicy) {
    WorkManager.getInstance(fragment.requireContext().applicationContext)
        .enqueueUniqueWork(ICON_PRELOAD_WORK, policy, OneTimeWorkRequest.from(IconPreloadWorker::class.java))
}

/** Registers the home screen's options menu. */
fun loadIcons(fragment: FirstFragment) {
    LoadIconsContinuation(fragment, null, 0).invokeSuspend(Unit)
}

/**
 * The daily refresh: every icon's cached image is dropped and fetched again, and today is stored
 * as the day of the last refresh.
 */
suspend fun refreshIcons(fragment: FirstFragment, preferences: SharedPreferences, dao: IconRecordDao, today: String) {
    val records = withContext(Dispatchers.IO) { dao.getAll() }
    val diskCache = SingletonImageLoader.get(fragment.requireContext().applicationContext).diskCache
    records.forEach { diskCache?.remove("iconify:${it.id}") }
    enqueuePreload(fragment, ExistingWorkPolicy.REPLACE)
    preferences.edit().putString("iod_last", today).apply()
}

/** Deletes a user-added icon and drops its cached image. */
suspend fun refreshIconRecord(fragment: FirstFragment, dao: IconRecordDao, record: IconRecord, imageLoader: ImageLoader) {
    withContext(Dispatchers.IO) { dao.delete(record) }
    imageLoader.diskCache?.remove("iconify:${record.id}")
}
