package s0;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for androidx.room.RoomDatabase under its shrunk name, with the shrunk names of the
 * members that a generated database implements: d createInvalidationTracker, e createOpenDelegate,
 * c getAutoMigrations, j getRequiredAutoMigrationSpecClasses, k getRequiredTypeConverterClasses.
 */
public abstract class u_2 extends database.Database {
    public abstract h d();

    public abstract X.g_2 e();

    public abstract List c(LinkedHashMap autoMigrationSpecs);

    public abstract Set j();

    public abstract LinkedHashMap k();

    @Override
    protected final InvalidationTracker createInvalidationTracker() { return d(); }

    @Override
    protected final RoomOpenDelegateMarker createOpenDelegate() { return e(); }

    @Override
    @SuppressWarnings("unchecked")
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return c(new LinkedHashMap<>(specs));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Set<kotlin.reflect.KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() { return j(); }

    @Override
    @SuppressWarnings("unchecked")
    protected final Map<kotlin.reflect.KClass<?>, List<kotlin.reflect.KClass<?>>> getRequiredTypeConverterClasses() { return k(); }

    /** Lets the open delegate start the invalidation tracker on a newly opened connection. */
    public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    /** Deletes every row of the tables that the invalidation tracker watches. */
    @Override
    public final void clearAllTables() {
        performClear(false, getInvalidationTracker().getTableNames$room_runtime_release());
    }

    /** l is inCompatibilityMode: true when the database runs on a SupportSQLiteOpenHelper, without a driver. */
    public final boolean l() {
        return inCompatibilityMode$room_runtime_release();
    }

    /** m is inTransaction. */
    public final boolean m() {
        return inTransaction();
    }
}
