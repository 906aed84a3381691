/*
 * Binds an IconRecord to an update that rewrites all eleven columns of the icon_records row with
 * the same id. Enums go through IconRecordDao's converters and booleans are written as 1 or 0.
 */
package app.icons;

import adapter.WriteAdapter;
import db.DbStatement;
import runtime.Preconditions;

public final class IconRecordUpdateAdapter extends WriteAdapter {
    public final IconRecordDao converters;

    public IconRecordUpdateAdapter(IconRecordDao converters) {
        this.converters = converters;
    }

    @Override
    public final void bind(DbStatement statement, Object record) {
        IconRecord iconRecord = (IconRecord) record;
        Preconditions.checkNotNullParameter(statement, "statement");
        Preconditions.checkNotNullParameter(iconRecord, "entity");

        long id = iconRecord.id;
        // Parameters 1 to 11 match the SET list in createQuery. The record id is written to both
        // the id column and the WHERE parameter, so the row keeps its id.
        statement.bindLong(1, id);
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
        // This fills the WHERE placeholder; a record whose id matches no row updates nothing.
        statement.bindLong(12, id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `icon_records` SET `id` = ?,`createdOnDate` = ?,`accessedOnDate` = ?,`name` = ?,`fileName` = ?,`staticIconType` = ?,`animatedIconType` = ?,`remotePath` = ?,`iconType` = ?,`favorite` = ?,`shown` = ? WHERE `id` = ?";
    }
}
