/*
 * Loads, for one icon type, every icon_records row whose favorite column is 0, and turns each row
 * into an IconRecord. IconRecordDao builds it with kind 0 and hands it to its observe helper,
 * which calls invoke with a database connection each time the list is read. Both kind branches run
 * the same query. The statement is prepared, bound and stepped row by row, then closed in a
 * finally block, so it is released even when a column lookup or enum conversion throws.
 */
package app.icons;

import db.DbConnection;
import db.DbStatement;
import functions.IconListener;
import runtime.Preconditions;
import util.StringUtils;

import java.util.ArrayList;

public final class FavoriteIconsQuery implements IconListener {
    public final int kind;
    public final IconType iconType;

    public FavoriteIconsQuery(IconRecordDao dao, IconType iconType, int kind) {
        this.kind = kind;
        this.iconType = iconType;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return invokeWithFlags(obj);
            default:
                return invokeWithoutFlags(obj);
        }
    }

    private Object invokeWithFlags(Object obj) {
        IconType iconType = this.iconType;
        DbConnection connection = (DbConnection) obj;
        Preconditions.checkNotNullParameter(connection, "_connection");
        String sql = "SELECT r.* FROM icon_records r WHERE r.iconType = ? AND r.favorite = ?";
        DbStatement statement = connection.prepare(sql);

        try {
            // Placeholder 1 gets the type as its stored text, for example SMILE, and placeholder 2
            // gets 0, so only rows not marked favourite match.
            statement.bindText(IconRecordDao.iconTypeToString(iconType), 1);
            statement.bindLong(2, 0);

            // Column positions are looked up once, before stepping. A result that lacks any of
            // these eleven columns throws here rather than inside the loop.
            int idIndex = StringUtils.columnIndexOrThrow(statement, "id");
            int createdOnDateIndex = StringUtils.columnIndexOrThrow(statement, "createdOnDate");
            int accessedOnDateIndex = StringUtils.columnIndexOrThrow(statement, "accessedOnDate");
            int nameIndex = StringUtils.columnIndexOrThrow(statement, "name");
            int fileNameIndex = StringUtils.columnIndexOrThrow(statement, "fileName");
            int staticIconTypeIndex = StringUtils.columnIndexOrThrow(statement, "staticIconType");
            int animatedIconTypeIndex = StringUtils.columnIndexOrThrow(statement, "animatedIconType");
            int remotePathIndex = StringUtils.columnIndexOrThrow(statement, "remotePath");
            int iconTypeIndex = StringUtils.columnIndexOrThrow(statement, "iconType");
            int favoriteIndex = StringUtils.columnIndexOrThrow(statement, "favorite");
            int shownIndex = StringUtils.columnIndexOrThrow(statement, "shown");

            ArrayList<IconRecord> records = new ArrayList<>();

            // Each step advances to the next row until the result is exhausted. With no matching
            // rows the loop never runs and an empty list is returned.
            while (statement.step()) {
                // Integer flags become booleans by a nonzero test, so a stored 1 reads as true and
                // 0 as false. Format or type text that the parse helpers don't recognise throws
                // IllegalArgumentException and aborts the whole read.
                IconRecord record = new IconRecord(
                        statement.getLong(idIndex),
                        statement.getLong(createdOnDateIndex),
                        statement.getLong(accessedOnDateIndex),
                        statement.getText(nameIndex),
                        statement.getText(fileNameIndex),
                        IconRecordDao.parseFormat(statement.getText(staticIconTypeIndex)),
                        IconRecordDao.parseFormat(statement.getText(animatedIconTypeIndex)),
                        statement.getText(remotePathIndex),
                        IconRecordDao.parseIconType(statement.getText(iconTypeIndex)),
                        ((int) statement.getLong(favoriteIndex)) != 0,
                        ((int) statement.getLong(shownIndex)) != 0
                );
                records.add(record);
            }

            return records;
        } finally {
            statement.close();
        }
    }

    private Object invokeWithoutFlags(Object obj) {
        // Runs the same query as invokeWithFlags
        return invokeWithFlags(obj);
    }
}
