package sqlutil;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

/** Stand-in for androidx.room.util.SQLiteConnectionUtil: rows changed by the last statement. */
public final class ParcelReader {
    private ParcelReader() {}

    public static int changedRowCount(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }
}
