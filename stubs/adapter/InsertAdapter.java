package adapter;

/**
 * Stand-in for androidx.room.EntityInsertAdapter under the name the DAO code uses: the insert
 * statement and how a record binds to it; its bind takes the wrapped db.DbStatement.
 */
public abstract class InsertAdapter {
    public abstract void bind(db.DbStatement statement, Object entity);

    public abstract String createQuery();
}
