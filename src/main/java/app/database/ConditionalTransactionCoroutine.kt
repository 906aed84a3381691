/*
 * Two suspend lambdas that pass a block to database.useConnection with the readOnly flag.
 * ConditionalTransactionCoroutine first works out whether a transaction is needed and wraps the
 * block in a TransactionBlock. ConnectionTransactionCoroutine passes its own inTransaction flag
 * unchanged to a ConnectionTransactionBlock.
 */
package app.database

import database.BaseDatabase
import database.useConnection
import kotlinx.coroutines.CoroutineScope

class ConditionalTransactionCoroutine(
    private val database: BaseDatabase,
    private val inTransaction: Boolean,
    private val readOnly: Boolean,
    private val block: (Any?) -> Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A transaction is requested only if inTransaction is true and either inCompatibilityMode() or inTransaction() returns
        // false.
        return ((!database.inCompatibilityMode() || !database.inTransaction()) && inTransaction)
            .let { needsTransaction ->
                database.useConnection(readOnly, TransactionBlock(needsTransaction, readOnly, database, block))
            }
    }
}

class ConnectionTransactionCoroutine(
    private val database: BaseDatabase,
    private val readOnly: Boolean,
    private val inTransaction: Boolean,
    private val block: (Any?) -> Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Unlike the conditional variant, nothing checks compatibility mode or an open transaction
        // here. The constructor takes readOnly before inTransaction, but the block receives
        // inTransaction first.
        return database.useConnection(readOnly, ConnectionTransactionBlock(inTransaction, readOnly, database, block))
    }
}
