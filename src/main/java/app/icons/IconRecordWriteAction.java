/*
 * Performs one insert, update or delete of an IconRecord on a connection, as chosen by the action
 * code set by IconRecordDao. Inserts bind through the DAO's insertion adapter and then read the
 * row id back on the same connection. Updates and deletes are handed to the DAO's update and
 * delete adapters. Insert returns a Long; the other actions return Unit.INSTANCE.
 */
package app.icons;

import db.DbConnection;
import db.DbStatement;
import functions.IconListener;
import lang.Unit;
import runtime.Preconditions;
import sqlutil.ParcelReader;
import util.StringUtils;

public final class IconRecordWriteAction implements IconListener {
    public final int action;
    public final IconRecordDao dao;
    public final IconRecord record;

    public IconRecordWriteAction(IconRecordDao dao, IconRecord record, int action) {
        this.action = action;
        this.dao = dao;
        this.record = record;
    }

    // action 0 inserts and returns the new row id, 1 updates, anything else deletes
    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        DbConnection connection = (DbConnection) obj;
        switch (action) {
            case 0:
                Preconditions.checkNotNullParameter(connection, "_connection");
                IconRecordInsertionAdapter adapter = this.dao.insertionAdapter;
                IconRecord record = this.record;
                long rowId;

                // A null record skips the database entirely and yields -1.
                if (record != null) {
                    // This SQL must stay identical to IconRecordInsertionAdapter.createQuery,
                    // since the adapter's bind fills its eleven placeholders by position.
                    DbStatement insertStatement = connection.prepare("INSERT OR ABORT INTO `icon_records` (`id`,`createdOnDate`,`accessedOnDate`,`name`,`fileName`,`staticIconType`,`animatedIconType`,`remotePath`,`iconType`,`favorite`,`shown`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)");

                    try {
                        adapter.bind(insertStatement, record);
                        insertStatement.step();
                    } catch (Throwable e) {
                        // On failure the statement is closed with the original error passed along,
                        // and the error is then rethrown. On success it is closed with null.
                        StringUtils.closeFinally(insertStatement, e);
                        throw e;
                    }
                    StringUtils.closeFinally(insertStatement, null);

                    // last_insert_rowid is read only when the insert changed a row; with no change
                    // the result is -1.
                    if (ParcelReader.changedRowCount(connection) != 0) {
                        DbStatement rowIdStatement = connection.prepare("SELECT last_insert_rowid()");
                        try {
                            rowIdStatement.step();
                            rowId = rowIdStatement.getLong(0);
                        } catch (Throwable e) {
                            StringUtils.closeFinally(rowIdStatement, e);
                            throw e;
                        }
                        StringUtils.closeFinally(rowIdStatement, null);
                    } else {
                        rowId = -1L;
                    }
                } else {
                    rowId = -1L;
                }
                return rowId;

            case 1:
                Preconditions.checkNotNullParameter(connection, "_connection");
                this.dao.updateAdapter.handle(connection, this.record);
                break;

            default:
                Preconditions.checkNotNullParameter(connection, "_connection");
                this.dao.deleteAdapter.handle(connection, this.record);
                break;
        }

        return Unit.INSTANCE;
    }
}
