package u0;

import androidx.room.coroutines.RawConnectionAccessor;
import androidx.sqlite.SQLiteConnection;

/**
 * Stand-in for androidx.room.coroutines.RawConnectionAccessor under its shrunk name. Kotlin code
 * can't name that internal interface, so c(connection) casts to it here and returns the driver
 * connection under the pooled connection.
 */
public final class D_2 {
    private D_2() {}

    public static SQLiteConnection c(Object connection) {
        return ((RawConnectionAccessor) connection).getRawConnection();
    }
}
