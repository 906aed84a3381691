package com.belrorex.iconify2.domain;

import kotlin.Lazy;
import kotlin.LazyKt;

import C0.e;

import kotlin.collections.EmptyList;

import P0.w_2;

import kotlin.jvm.internal.Reflection;

import X.g_2;

import app.icons.IconRecordDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import s0.h;

public final class IconRecordDatabase_Impl extends IconRecordDatabase {
   public final Lazy daoHolder = LazyKt.lazy(new e(19, this));

   @Override
   public final h d() {
      LinkedHashMap shadowTablesMap = new LinkedHashMap();
      LinkedHashMap viewTables = new LinkedHashMap();
      // Only the "icon_records" table is registered, with no shadow tables or views. A new table
      // must be added here as well.
      return new h(this, shadowTablesMap, viewTables, "icon_records");
   }

   @Override
   public final g_2 e() {
      return new w_2(this);
   }

   @Override
   public final List c(LinkedHashMap autoMigrationSpecs) {
      // No migrations are supplied, so any schema change needs one added here.
      List migrations = new ArrayList();
      return migrations;
   }

   @Override
   public final Set j() {
      Set tables = new LinkedHashSet();
      return tables;
   }

   @Override
   public final LinkedHashMap k() {
      LinkedHashMap typeConverters = new LinkedHashMap();
      // The entry is keyed by the DAO class.
      typeConverters.put(Reflection.getOrCreateKotlinClass(IconRecordDao.class), EmptyList.INSTANCE);
      return typeConverters;
   }

   @Override
   public final IconRecordDao iconRecordDao() {
      // Every call reads the DAO from the same daoHolder.
      Object dao = this.daoHolder.getValue();
      return (IconRecordDao) dao;
   }
}
