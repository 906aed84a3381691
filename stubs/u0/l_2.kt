package u0

/** Stand-in for androidx.room.PooledConnection under its shrunk name. */
typealias l_2 = androidx.room.PooledConnection
