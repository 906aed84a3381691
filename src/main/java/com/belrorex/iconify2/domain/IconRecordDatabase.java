/*
 * Abstract database that exposes the icon-record DAO. getDatabase and instance both delegate to
 * the same provider's getInstance, and holder is another name for Companion.
 */
package com.belrorex.iconify2.domain;

import android.content.Context;

import app.icons.IconRecordDao;

import database.BaseDatabase;
import database.DatabaseProvider;

public abstract class IconRecordDatabase extends BaseDatabase {

    /**
     * Volatile, so a value written by one thread is visible to other threads without locking.
     */
    public static volatile IconRecordDatabase INSTANCE;

    public static final DatabaseProvider Companion = new DatabaseProvider();
    public static final DatabaseProvider holder = Companion;

    public static IconRecordDatabase getDatabase(Context context) {
        return Companion.getInstance(context);
    }

    public static IconRecordDatabase instance(Context context) {
        return Companion.getInstance(context);
    }

    public abstract IconRecordDao iconRecordDao();
}
