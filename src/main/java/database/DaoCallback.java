/*
 * Runs one SELECT on icon_records, picked by kind, and turns each result row into an IconRecord.
 * invoke prepares the statement on the connection it is given, reads it through readRecords and
 * closes it in finally. readRecords is static and is also used by RecordQuery for its lookup by
 * id. It finds every column by name before stepping through the rows, so the column order of
 * SELECT * does not matter.
 */
package database;

import app.icons.IconRecord;
import app.icons.IconRecordDao;
import db.DbConnection;
import db.DbStatement;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A read of icon_records on the connection it is invoked with: kind 0 the favourites, kind 1 the
 * records that have been shown, newest access first, any other kind every record.
 */
public final class DaoCallback implements functions.IconListener {
    public final IconRecordDao dao;
    public final int kind;

    public DaoCallback(IconRecordDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        String sql;
        // Kind 0 gives the favourites and kind 1 the shown records. Any other value, for example 2
        // or -1, falls to the query without a filter.
        switch (kind) {
            case 0:
                sql = "SELECT * FROM icon_records WHERE favorite = 1";
                break;
            case 1:
                // The order is newest first by the stored access time; the favourites and full
                // queries have no ORDER BY.
                sql = "SELECT * FROM icon_records WHERE shown = 1 ORDER BY accessedOnDate DESC";
                break;
            default:
                sql = "SELECT * FROM icon_records";
                break;
        }
        // The cast throws ClassCastException when invoked with anything but a DbConnection.
        DbStatement statement = ((DbConnection) connection).prepare(sql);
        try {
            return readRecords(statement);
        } finally {
            statement.close();
        }
    }

    /** Every row of the statement as a record; an unknown enum name fails the whole read. */
    public static List<IconRecord> readRecords(DbStatement statement) {
        // Each column index is looked up once, before the loop, instead of once per row.
        int id = StringUtils.columnIndexOrThrow(statement, "id");
        int createdOnDate = StringUtils.columnIndexOrThrow(statement, "createdOnDate");
        int accessedOnDate = StringUtils.columnIndexOrThrow(statement, "accessedOnDate");
        int name = StringUtils.columnIndexOrThrow(statement, "name");
        int fileName = StringUtils.columnIndexOrThrow(statement, "fileName");
        int staticIconType = StringUtils.columnIndexOrThrow(statement, "staticIconType");
        int animatedIconType = StringUtils.columnIndexOrThrow(statement, "animatedIconType");
        int remotePath = StringUtils.columnIndexOrThrow(statement, "remotePath");
        int iconType = StringUtils.columnIndexOrThrow(statement, "iconType");
        int favorite = StringUtils.columnIndexOrThrow(statement, "favorite");
        int shown = StringUtils.columnIndexOrThrow(statement, "shown");
        List<IconRecord> records = new ArrayList<>();
        // The loop runs while step returns true; when no row comes back, the list is returned
        // empty.
        while (statement.step()) {
            // Any nonzero integer in favorite or shown becomes true. The three enum texts go
            // through IconRecordDao's parsers.
            records.add(new IconRecord(statement.getLong(id), statement.getLong(createdOnDate), statement.getLong(accessedOnDate),
                    statement.getText(name), statement.getText(fileName),
                    IconRecordDao.parseFormat(statement.getText(staticIconType)), IconRecordDao.parseFormat(statement.getText(animatedIconType)),
                    statement.getText(remotePath), IconRecordDao.parseIconType(statement.getText(iconType)),
                    statement.getLong(favorite) != 0, statement.getLong(shown) != 0));
        }
        return records;
    }
}
