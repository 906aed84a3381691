package com.belrorex.iconify2.domain;

import app.icons.IconRecordDao;

import database.DatabaseProvider;

import s0.u_2;

public abstract class IconRecordDatabase extends u_2 {

    /**
     * Volatile, so a singleton stored by one thread is visible to the others.
     */
    public static volatile IconRecordDatabase INSTANCE;

    public static final DatabaseProvider Companion = new DatabaseProvider();

    public abstract IconRecordDao iconRecordDao();
}
