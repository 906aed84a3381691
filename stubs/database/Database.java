package database;

import androidx.room.RoomDatabase;

/** Stand-in for androidx.room.RoomDatabase under the name the DAO code uses. */
public abstract class Database extends RoomDatabase {
}
