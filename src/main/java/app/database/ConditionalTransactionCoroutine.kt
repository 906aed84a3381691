package app.database

import kotlinx.coroutines.CoroutineScope
import s0.r
import s0.u_2

class ConditionalTransactionCoroutine(
    private val database: u_2,
    private val inTransaction: Boolean,
    private val readOnly: Boolean,
    private val block: (Any?) -> Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A transaction is requested only if inTransaction is true and either l() or m() returns
        // false.
        return ((!database.l() || !database.m()) && inTransaction)
            .let { needsTransaction ->
                database.r(readOnly, TransactionBlock(needsTransaction, readOnly, database, block))
            }
    }
}

class ConnectionTransactionCoroutine(
    private val database: u_2,
    private val readOnly: Boolean,
    private val inTransaction: Boolean,
    private val block: (Any?) -> Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Unlike the conditional version, inTransaction is passed through unchanged.
        return database.r(readOnly, ConnectionTransactionBlock(inTransaction, readOnly, database, block))
    }
}
