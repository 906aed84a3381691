package app.database

import androidx.room.PooledConnection
import database.RawConnectionAccess

class RawConnectionCoroutine(
    private val block: (Any?) -> Any?
) : suspend (PooledConnection) -> Any? {
    override suspend fun invoke(connection: PooledConnection): Any? {
        // Throws ClassCastException if the connection is not a RawConnectionAccessor.
        return block(RawConnectionAccess.getRawConnection(connection))
    }
}
