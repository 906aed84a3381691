package database

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith

/**
 * Stand-in for the inner block of androidx.room's runBlockingUninterruptible (a lambda there):
 * runs block in the coroutine's scope and completes the deferred with its value or its failure.
 */
class UninterruptibleBlock(
    private val deferred: CompletableDeferred<Any?>,
    private val block: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.completeWith(runCatching { (block as suspend CoroutineScope.() -> Any?).invoke(scope) })
    }
}
