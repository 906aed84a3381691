package database

import androidx.room.Transactor
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection

/**
 * Stand-in for RoomDatabase.useConnection (Kotlin-internal there): runs block on a reader
 * connection, or on the writer connection unless readOnly.
 */
suspend fun BaseDatabase.useConnection(readOnly: Boolean, block: suspend (Transactor) -> Any?): Any? =
    if (readOnly) useReaderConnection(block) else useWriterConnection(block)
