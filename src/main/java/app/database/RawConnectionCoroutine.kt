package app.database

import androidx.room.PooledConnection
import database.RawConnectionAccess

class RawConnectionCoroutine(
    private val database: (Any?) -> Any?
) : suspend (PooledConnection) -> Any? {
    override suspend fun invoke(query: PooledConnection): Any? {
        // Throws ClassCastException if the query is not a RawConnectionAccessor.
        return database(RawConnectionAccess.getRawConnection(query))
    }
}
