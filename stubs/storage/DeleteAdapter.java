package storage;

import app.icons.IconRecord;

/** Stand-in for the delete adapter that Room generates for icon_records: deletes the row of the record's id. */
public final class DeleteAdapter extends adapter.WriteAdapter {
    @Override
    public void bind(db.DbStatement statement, Object entity) {
        statement.bindLong(1, ((IconRecord) entity).id);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `icon_records` WHERE `id` = ?";
    }
}
