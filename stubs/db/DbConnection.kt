package db

import androidx.sqlite.SQLiteConnection

/**
 * Stand-in for androidx.sqlite.SQLiteConnection under the name the DAO code uses: it wraps a
 * connection and prepares wrapped statements.
 */
class DbConnection(@JvmField val delegate: SQLiteConnection) : SQLiteConnection by delegate {
    override fun prepare(sql: String): DbStatement = DbStatement(delegate.prepare(sql))

    companion object {
        /** The connection as the DAO code expects it, wrapping it where it is not wrapped yet. */
        @JvmStatic
        fun of(connection: SQLiteConnection): DbConnection = connection as? DbConnection ?: DbConnection(connection)
    }
}
