package app.database

import database.BaseDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ConditionalFlowCoroutine(
    private val context: CoroutineContext,
    private val database: BaseDatabase,
    private val inTransaction: Boolean,
    private val readOnly: Boolean,
    private val block: (Any?) -> Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Switch to the given context first, so the transaction check and the useConnection call run there
        // rather than in the caller's context.
        return withContext(context) {
            ConditionalTransactionCoroutine(
                database,
                inTransaction,
                readOnly,
                block
            ).invoke(this)
        }
    }
}
