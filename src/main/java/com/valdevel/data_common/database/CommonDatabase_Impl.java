package com.valdevel.data_common.database;

import androidx.room.RoomDatabase;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.Builder;
import sqlite.Configuration;
import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

import dao.DraftDao;
import dao.FavoriteDao;

@SuppressWarnings({"unchecked", "ADD_JAVA_LANG_SUPPRESSWARNINGS"})
public final class CommonDatabase_Impl extends CommonDatabase {
  public static final int DEFAULT_VALUE = 0;

  public volatile DraftDao favoriteDao;

  public volatile FavoriteDao draftDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The two strings and the numbers 2 and 1 go to the open helper unchanged. Keep them in step
    // with the schema that the DAOs use.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomDatabase.Callback(this, 2, 1), "f9e1863bc2692e2daa4be9e71b7e2541", "153be4bbd6a030ea29e577bd9e75ad06");
    final Builder builder = new Builder(config.context);
    builder.name = config.name;
    builder.callback = _openCallback;
    final Configuration _sqliteConfig = builder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views. Invalidation covers only
    // the two tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FAVORITE_TABLE_NAME","DRAFT_TABLE_NAME");
  }

  @Override
  public final void clearAllTables() {
    // This fails when called on the main thread, because the deletes and VACUUM below block on
    // disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FAVORITE_TABLE_NAME`");
      _db.execSQL("DELETE FROM `DRAFT_TABLE_NAME`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after endTransaction, even when a delete has failed. The checkpoint flushes the
      // WAL before any vacuum.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DraftDao.class, Collections.emptyList());
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations() {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public final DraftDao favoriteDao() {
    // This is double-checked locking. The volatile field makes a DAO built under the lock visible
    // to other threads, and only one instance is ever created.
    if (this.favoriteDao != null) {
      return this.favoriteDao;
    } else {
      synchronized (this) {
        if(this.favoriteDao == null) {
          this.favoriteDao = new DraftDao(this);
        }
        return this.favoriteDao;
      }
    }
  }

  @Override
  public final FavoriteDao draftDao() {
    // This follows the same double-checked pattern as above, with its own volatile field.
    if (this.draftDao != null) {
      return this.draftDao;
    } else {
      synchronized (this) {
        if(this.draftDao == null) {
          this.draftDao = new FavoriteDao(this);
        }
        return this.draftDao;
      }
    }
  }
}
