/*
 * Lets Room create, drop and check the icon_records table. createAllTables builds the table and
 * stores IDENTITY_HASH in room_master_table. onOpen hands the connection to the database's
 * invalidation tracker. onValidateSchema builds a TableInfo from COLUMNS and compares it with the
 * table read from the connection. The CREATE statement and COLUMNS must agree on all eleven names,
 * their types, NOT NULL and the id primary key, or validation fails.
 */
package com.belrorex.iconify2.domain;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * Open delegate of IconRecordDatabase: schema version 1 with the one table icon_records, whose
 * eleven columns follow IconRecordInsertionAdapter; the id is generated.
 */
public final class IconRecordDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * The same value goes to the superclass twice and into room_master_table, so these uses stay
     * in step.
     */
    private static final String IDENTITY_HASH = "6f1c2a9e4b7d3f0a8c5e2b1d9a4f7c3e";
    /**
     * Each entry is a name and its SQLite affinity, in the order the columns are created.
     */
    private static final String[][] COLUMNS = {
            {"id", "INTEGER"}, {"createdOnDate", "INTEGER"}, {"accessedOnDate", "INTEGER"}, {"name", "TEXT"},
            {"fileName", "TEXT"}, {"staticIconType", "TEXT"}, {"animatedIconType", "TEXT"}, {"remotePath", "TEXT"},
            {"iconType", "TEXT"}, {"favorite", "INTEGER"}, {"shown", "INTEGER"}};

    public final IconRecordDatabase_Impl database;

    public IconRecordDatabaseOpenDelegate(IconRecordDatabase_Impl database) {
        // Schema version 1, with IDENTITY_HASH given both as the identity hash and as the legacy
        // one.
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // With AUTOINCREMENT, SQLite generates the id on insert. IF NOT EXISTS lets this run again
        // without failing.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `icon_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`createdOnDate` INTEGER NOT NULL, `accessedOnDate` INTEGER NOT NULL, `name` TEXT NOT NULL, `fileName` TEXT NOT NULL, "
                + "`staticIconType` TEXT NOT NULL, `animatedIconType` TEXT NOT NULL, `remotePath` TEXT NOT NULL, `iconType` TEXT NOT NULL, "
                + "`favorite` INTEGER NOT NULL, `shown` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE rewrites the row with id 42, so creating the tables again still leaves
        // one hash row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // Only icon_records is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `icon_records`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Registers the open connection with the database's invalidation tracker before any query
        // runs on it.
        database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    /** The table found must have exactly the expected columns. */
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        LinkedHashMap<String, TableInfo.Column> columns = new LinkedHashMap<>();
        for (String[] column : COLUMNS) {
            // Every column is expected NOT NULL; the primary key position is 1 for id and 0 for
            // the rest, matching the single-column key in createAllTables.
            columns.put(column[0], new TableInfo.Column(column[0], column[1], true, column[0].equals("id") ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // No foreign keys or indices are expected on the table.
        TableInfo expected = new TableInfo("icon_records", columns, new HashSet<>(), new HashSet<>());
        TableInfo found = TableInfo.read(connection, "icon_records");
        // On a mismatch, the result carries both table descriptions and reports the schema as
        // invalid.
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_records(app.icons.IconRecord).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
