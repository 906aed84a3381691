package database;

import androidx.room.coroutines.RawConnectionAccessor;
import androidx.sqlite.SQLiteConnection;

/**
 * Stand-in for androidx.room.coroutines.RawConnectionAccessor. Kotlin code can't name that
 * internal interface, so getRawConnection(connection) casts to it here and returns the driver
 * connection under the pooled connection.
 */
public final class RawConnectionAccess {
    private RawConnectionAccess() {}

    public static SQLiteConnection getRawConnection(Object connection) {
        return ((RawConnectionAccessor) connection).getRawConnection();
    }
}
