package adapter;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Stand-in for androidx.room.EntityInsertAdapter under the name the DAO code uses; its bind takes
 * the wrapped db.DbStatement. Inserts are handed on to Room's adapter.
 */
public abstract class InsertAdapter {
    private final EntityInsertAdapter<Object> room = new EntityInsertAdapter<Object>() {
        @Override protected String createQuery() { return InsertAdapter.this.createQuery(); }

        @Override protected void bind(SQLiteStatement statement, Object entity) { InsertAdapter.this.bind(new db.DbStatement(statement), entity); }
    };

    public abstract void bind(db.DbStatement statement, Object entity);

    public abstract String createQuery();

    public final long insertAndReturnId(db.DbConnection connection, Object entity) {
        return room.insertAndReturnId(connection.delegate, entity);
    }
}
