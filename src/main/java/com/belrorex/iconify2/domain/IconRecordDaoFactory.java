package com.belrorex.iconify2.domain;

import app.icons.IconRecordDao;

import kotlin.jvm.functions.Function0;

/** The database's DAO factory (kind 19): builds the IconRecordDao for the database it holds. */
public final class IconRecordDaoFactory implements Function0 {
    public final int kind;
    public final Object owner;

    public IconRecordDaoFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return new IconRecordDao((database.Database) owner);
    }
}
