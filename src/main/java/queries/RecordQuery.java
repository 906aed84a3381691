package queries;

import app.icons.IconRecordDao;
import database.DaoCallback;
import db.DbConnection;
import db.DbStatement;

import java.util.List;

/** Reads the record with one id on the connection it is invoked with, or null when there is none. */
public final class RecordQuery implements functions.IconListener {
    public final long id;
    public final IconRecordDao dao;
    public final int kind;

    public RecordQuery(long id, IconRecordDao dao, int kind) {
        this.id = id;
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        DbStatement statement = ((DbConnection) connection).prepare("SELECT * FROM icon_records WHERE id = ?");
        try {
            statement.bindLong(1, id);
            List<?> records = DaoCallback.readRecords(statement);
            return records.isEmpty() ? null : records.get(0);
        } finally {
            statement.close();
        }
    }
}
