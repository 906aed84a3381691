/*
 * Entry point for the icon_records table. One-off reads and writes run through blocking helpers on
 * the database, while the favourite, recent and non-favourite lists are returned as LiveData.
 * Insert, update and delete each wrap the record in an IconRecordWriteAction whose action code, 0,
 * 1 or 2, picks the operation. The static helpers convert the format and type enums to and from
 * the text stored in the table, and the insertion and update adapters call them when binding.
 */
package app.icons;

import java.util.List;

import androidx.lifecycle.LiveData;

import adapter.WriteAdapter;
import database.DaoCallback;
import database.DatabaseUtils;
import database.Database;
import lang.UnreachableException;
import runtime.Preconditions;
import storage.DeleteAdapter;

public final class IconRecordDao {
    public final Database database;
    public final IconRecordInsertionAdapter insertionAdapter;
    public final DeleteAdapter deleteAdapter;
    public final IconRecordUpdateAdapter updateAdapter;

    public IconRecordDao(Database database) {
        this.database = database;
        // Both adapters keep this DAO so they can reach its conversion helpers while binding
        // records.
        this.insertionAdapter = new IconRecordInsertionAdapter(this);
        this.deleteAdapter = new DeleteAdapter();
        this.updateAdapter = new IconRecordUpdateAdapter(this);
    }

    public final List getAllIcons() {
        DaoCallback callable = new DaoCallback(this, 2);
        return (List) WriteAdapter.performBlocking(this.database, true, false, callable);
    }

    @SuppressWarnings("unchecked")
    public final List<IconRecord> getAll() {
        return (List<IconRecord>) getAllIcons();
    }

    public final IconRecord getById(long id) {
        return (IconRecord) DatabaseUtils.performBlocking(this.database, true, false, new queries.RecordQuery(id, this, 2));
    }

    /** Inserts the record in a transaction and returns its new row id. */
    public final long insert(IconRecord record) {
        // The action returns the new row id, or -1 when the record is null or no row was inserted.
        return (Long) WriteAdapter.performBlocking(this.database, false, true, new IconRecordWriteAction(this, record, 0));
    }

    public final void update(IconRecord record) {
        WriteAdapter.performBlocking(this.database, false, true, new IconRecordWriteAction(this, record, 1));
    }

    public final void delete(IconRecord record) {
        WriteAdapter.performBlocking(this.database, false, true, new IconRecordWriteAction(this, record, 2));
    }

    public final LiveData<List<IconRecord>> getFavorites() {
        return observe(new DaoCallback(this, 0));
    }

    public final LiveData<List<IconRecord>> getRecent() {
        return observe(new DaoCallback(this, 1));
    }

    /** Records of one type that are not favourites. */
    public final LiveData<List<IconRecord>> getNonFavoritesOfType(IconType iconType) {
        return observe(new FavoriteIconsQuery(this, iconType, 0));
    }

    @SuppressWarnings("unchecked")
    private LiveData<List<IconRecord>> observe(functions.IconListener query) {
        // The query is registered against the icon_records table name and runs with each raw
        // connection wrapped by DbConnection.of.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"icon_records"}, false,
                connection -> (List<IconRecord>) query.invoke(db.DbConnection.of(connection)));
    }

    public static IconFormat parseFormat(String value) {
        // The cases are String hash codes, and the equals checks confirm the match. Only the exact
        // uppercase names are accepted; any other text, including lowercase, throws.
        switch (value.hashCode()) {
            case 70564:
                if (value.equals("GIF")) return IconFormat.GIF;
                break;
            case 79369:
                if (value.equals("PNG")) return IconFormat.PNG;
                break;
            case 2660252:
                if (value.equals("WEBP")) return IconFormat.WEBP;
                break;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    }

    public static String iconTypeToString(IconType iconType) {
        // Mapping goes by declaration order, so reordering IconType changes which text is written.
        switch (iconType.ordinal()) {
            case 0:
                return "SMILE";
            case 1:
                return "OTHER";
            default:
                throw new UnreachableException();
        }
    }

    public static IconType parseIconType(String value) {
        if (Preconditions.areEqual(value, "SMILE")) return IconType.SMILE;
        if (Preconditions.areEqual(value, "OTHER")) return IconType.OTHER;
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }

    public static final String formatToString(IconRecordDao converters, IconFormat format) {
        // Ordinals 0, 1 and 2 follow IconFormat's order PNG, WEBP, GIF. The text written matches
        // the names parseFormat accepts, so a value round-trips.
        switch (format.ordinal()) {
            case 0:
                return "PNG";
            case 1:
                return "WEBP";
            case 2:
                return "GIF";
            default:
                throw new UnreachableException();
        }
    }
}
