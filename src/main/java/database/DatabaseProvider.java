/*
 * Returns IconRecordDatabase.INSTANCE and builds it with Room under DATABASE_NAME when it is
 * unset. The null check is repeated inside a lock on this provider, so concurrent first callers
 * build a single database.
 */
package database;

import android.content.Context;

import androidx.room.Room;

import com.belrorex.iconify2.domain.IconRecordDatabase;

/** Holds the one IconRecordDatabase of the process, built on first use. */
public final class DatabaseProvider {
    public static final String DATABASE_NAME = "icon_records_database";

    public IconRecordDatabase getInstance(Context context) {
        IconRecordDatabase database = IconRecordDatabase.INSTANCE;
        if (database != null) {
            return database;
        }
        synchronized (this) {
            if (IconRecordDatabase.INSTANCE == null) {
                // The application context is used, so the database never holds on to the caller's
                // activity.
                IconRecordDatabase.INSTANCE = Room.databaseBuilder(context.getApplicationContext(), IconRecordDatabase.class, DATABASE_NAME).build();
            }
            return IconRecordDatabase.INSTANCE;
        }
    }
}
