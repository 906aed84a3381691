package adapter;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import database.DatabaseUtils;

/**
 * Stand-in for androidx.room.EntityDeleteOrUpdateAdapter under the name the DAO code uses; its
 * bind takes the wrapped db.DbStatement and handle is Room's. performBlocking is Room's
 * DBUtil.performBlocking as the DAO calls it.
 */
public abstract class WriteAdapter {
    private final EntityDeleteOrUpdateAdapter<Object> room = new EntityDeleteOrUpdateAdapter<Object>() {
        @Override protected String createQuery() { return WriteAdapter.this.createQuery(); }

        @Override protected void bind(SQLiteStatement statement, Object entity) { WriteAdapter.this.bind(new db.DbStatement(statement), entity); }
    };

    public abstract void bind(db.DbStatement statement, Object entity);

    public abstract String createQuery();

    /** Runs the statement for one entity and returns the number of rows it changed. */
    public final int handle(db.DbConnection connection, Object entity) {
        return room.handle(connection.delegate, entity);
    }

    public static Object performBlocking(RoomDatabase database, boolean readOnly, boolean inTransaction, kotlin.jvm.functions.Function1 block) {
        return DatabaseUtils.performBlocking(database, readOnly, inTransaction, block);
    }
}
