package database;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/**
 * Stand-in for androidx.room.util.DBUtil: runs a block on a connection of the database, with the
 * connection wrapped as the DAO code's db.DbConnection.
 */
public final class DatabaseUtils {
    private DatabaseUtils() {}

    @SuppressWarnings("unchecked")
    public static Object performBlocking(RoomDatabase database, boolean readOnly, boolean inTransaction, kotlin.jvm.functions.Function1 block) {
        return DBUtil.performBlocking(database, readOnly, inTransaction,
                connection -> block.invoke(db.DbConnection.of(connection)));
    }
}
