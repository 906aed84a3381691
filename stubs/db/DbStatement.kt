package db

import androidx.sqlite.SQLiteStatement

/**
 * Stand-in for androidx.sqlite.SQLiteStatement under the name the DAO code uses. It hands every
 * call on to the statement that it wraps; its extra bindText takes the value before the index.
 */
class DbStatement(@JvmField val delegate: SQLiteStatement) : SQLiteStatement by delegate {
    fun bindText(value: String, index: Int) = delegate.bindText(index, value)
}
