package app.database

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import database.RawConnectionAccess

/**
 * Stand-in for the connection block of androidx.room's DBUtil (internalPerform) under the name the
 * code uses: on the database's connection it runs block on the driver connection, inside a
 * transaction when one is needed (deferred for reads, immediate for writes). The writer
 * connection (useConnection) refreshes the database's invalidation tracker afterwards.
 */
class TransactionBlock(
    private val needsTransaction: Boolean,
    private val readOnly: Boolean,
    @Suppress("UNUSED_PARAMETER") database: RoomDatabase,
    private val block: (Any?) -> Any?
) : suspend (Transactor) -> Any? {
    override suspend fun invoke(transactor: Transactor): Any? {
        if (!needsTransaction) {
            return block(RawConnectionAccess.getRawConnection(transactor))
        }
        val type = if (readOnly) SQLiteTransactionType.DEFERRED else SQLiteTransactionType.IMMEDIATE
        return transactor.withTransaction(type) { block(RawConnectionAccess.getRawConnection(this)) }
    }
}

/** The same block for the suspending path, which passes its transaction flag on unchanged. */
typealias ConnectionTransactionBlock = TransactionBlock
