/*
 * Concrete database. It supplies the open delegate, an invalidation tracker over the icon_records
 * table and a DAO that is created lazily on first request. It declares no auto-migrations, no
 * migration spec classes and no type converters for its DAO.
 */
package com.belrorex.iconify2.domain;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Reflection;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import app.icons.IconRecordDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IconRecordDatabase_Impl extends IconRecordDatabase {
   /**
    * The DAO is built on the first iconRecordDao call and then cached, so later calls return the
    * same DAO object.
    */
   public final Lazy daoHolder = LazyKt.lazy(new IconRecordDaoFactory(19, this));

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      LinkedHashMap shadowTablesMap = new LinkedHashMap();
      LinkedHashMap viewTables = new LinkedHashMap();
      // Only icon_records is observed; both maps are empty because there are no shadow tables or
      // view tables to map.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "icon_records");
   }

   @Override
   public final RoomOpenDelegate createOpenDelegate() {
      return new IconRecordDatabaseOpenDelegate(this);
   }

   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      // A fresh empty list means no automatic schema migrations are applied.
      return new ArrayList();
   }

   @Override
   public final Set getRequiredAutoMigrationSpecClasses() {
      return new LinkedHashSet();
   }

   @Override
   public final LinkedHashMap getRequiredTypeConverterClasses() {
      LinkedHashMap typeConverters = new LinkedHashMap();
      // The DAO is registered with an empty list, meaning it requires no type converter classes.
      typeConverters.put(Reflection.getOrCreateKotlinClass(IconRecordDao.class), EmptyList.INSTANCE);
      return typeConverters;
   }

   @Override
   public final IconRecordDao iconRecordDao() {
      return (IconRecordDao) this.daoHolder.getValue();
   }
}
