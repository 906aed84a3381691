package database;

import androidx.room.RoomDatabase;

/**
 * Stand-in for androidx.room.RoomDatabase as the app's database extends it, with the members that
 * Room's own generated code reaches but the app's files can't: initInvalidationTracker
 * (internalInitInvalidationTracker, protected there) for the open delegate, clearAllTables, and
 * inCompatibilityMode (Kotlin-internal there) for the DAO coroutines.
 */
public abstract class BaseDatabase extends Database {
    /** Lets the open delegate start the invalidation tracker on a newly opened connection. */
    public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    /** Deletes every row of the tables that the invalidation tracker watches. */
    @Override
    public final void clearAllTables() {
        performClear(false, getInvalidationTracker().getTableNames$room_runtime_release());
    }

    /** True when the database runs on a SupportSQLiteOpenHelper, without a driver. */
    public final boolean inCompatibilityMode() {
        return inCompatibilityMode$room_runtime_release();
    }
}
