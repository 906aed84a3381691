package util;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Stand-in for Room's statement helpers under the name the DAO code uses: columnIndexOrThrow is
 * SQLiteStatementUtil.getColumnIndexOrThrow, closeFinally is Kotlin's AutoCloseable.closeFinally.
 */
public final class StringUtils {
    private StringUtils() {}

    public static int columnIndexOrThrow(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }
}
