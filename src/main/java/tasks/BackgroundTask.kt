package tasks

import app.iconify.tasks.IconCoroutine
import kotlinx.coroutines.CoroutineScope

/** Runs body [id] of IconCoroutine with [captured] as its argument and [extra] as its second value. */
class BackgroundTask(
    private val extra: Any?,
    private val captured: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IconCoroutine(id, captured, extra).invoke(null)
    }
}
