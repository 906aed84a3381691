package s0

import androidx.room.Transactor
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection

/**
 * Stand-in for RoomDatabase.useConnection under its shrunk name r: runs block on a reader
 * connection, or on the writer connection unless readOnly.
 */
suspend fun u_2.r(readOnly: Boolean, block: suspend (Transactor) -> Any?): Any? =
    if (readOnly) useReaderConnection(block) else useWriterConnection(block)
