/*
 * Binds an IconRecord to the insert statement for icon_records, converting enums through
 * IconRecordDao's helpers and booleans to 1 or 0.
 */
package app.icons;

import adapter.InsertAdapter;
import db.DbStatement;
import runtime.Preconditions;

public final class IconRecordInsertionAdapter extends InsertAdapter {
    public final IconRecordDao converters;

    public IconRecordInsertionAdapter(IconRecordDao converters) {
        this.converters = converters;
    }

    @Override
    public final void bind(DbStatement statement, Object record) {
        IconRecord iconRecord = (IconRecord) record;
        Preconditions.checkNotNullParameter(statement, "statement");
        Preconditions.checkNotNullParameter(iconRecord, "entity");

        // Positions 1 to 11 follow the column list in createQuery. An id of 0 reaches nullif(?, 0)
        // and is inserted as NULL.
        statement.bindLong(1, iconRecord.id);
        statement.bindLong(2, iconRecord.createdOnDate);
        statement.bindLong(3, iconRecord.accessedOnDate);
        statement.bindText(iconRecord.name, 4);
        statement.bindText(iconRecord.fileName, 5);
        statement.bindText(IconRecordDao.formatToString(converters, iconRecord.staticIconType), 6);
        statement.bindText(IconRecordDao.formatToString(converters, iconRecord.animatedIconType), 7);
        statement.bindText(iconRecord.remotePath, 8);
        statement.bindText(IconRecordDao.iconTypeToString(iconRecord.iconType), 9);
        statement.bindLong(10, (long) (iconRecord.favorite ? 1 : 0));
        statement.bindLong(11, (long) (iconRecord.shown ? 1 : 0));
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement. IconRecordWriteAction prepares
        // an identical copy of this text, so a column change must be made in both.
        return "INSERT OR ABORT INTO `icon_records` (`id`,`createdOnDate`,`accessedOnDate`,`name`,`fileName`,`staticIconType`,`animatedIconType`,`remotePath`,`iconType`,`favorite`,`shown`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }
}
