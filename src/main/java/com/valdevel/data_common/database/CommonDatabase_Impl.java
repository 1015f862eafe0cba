/*
 * Room database implementation backing two tables, favorites and drafts, at schema version 2.
 * createOpenHelper wires a RoomOpenHelper delegate that creates or drops both tables and, on open,
 * hands the connection to the base class and starts invalidation tracking.
 * createInvalidationTracker watches the same two tables so observers hear of changes. Each DAO is
 * built lazily on first request and then shared, with the instance lock guarding creation.
 * clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.valdevel.data_common.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import dao.DraftDao;
import dao.DraftDao_Impl;
import dao.FavoriteDao;
import dao.FavoriteDao_Impl;

@SuppressWarnings({"unchecked", "ADD_JAVA_LANG_SUPPRESSWARNINGS"})
public final class CommonDatabase_Impl extends CommonDatabase {
  public static final int DEFAULT_VALUE = 0;

  public volatile FavoriteDao favoriteDao;

  public volatile DraftDao draftDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 passed to the delegate is the schema version, and the two strings after the delegate
    // are the identity hashes RoomOpenHelper receives for its checks on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets table creation run against a file that already holds the tables
        // without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FAVORITE_TABLE_NAME` (`id` INTEGER NOT NULL, `url` TEXT, `kabkotName` TEXT, `kabkotId` INTEGER NOT NULL, `serviceName` TEXT, `serviceId` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DRAFT_TABLE_NAME` (`id` INTEGER NOT NULL, `kabKotaId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `serviceName` TEXT, `serviceId` INTEGER NOT NULL, `identity` TEXT, `data` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `FAVORITE_TABLE_NAME`");
        db.execSQL("DROP TABLE IF EXISTS `DRAFT_TABLE_NAME`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The connection is stored in the base class before the invalidation tracker is set up on
        // that same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f9e1863bc2692e2daa4be9e71b7e2541", "153be4bbd6a030ea29e577bd9e75ad06");
    // The database name comes from the configuration and open events go to the callback above; the
    // configured factory then builds the actual helper.
    final Configuration _sqliteConfig = Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so both maps are empty and only the two named tables are
    // observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FAVORITE_TABLE_NAME","DRAFT_TABLE_NAME");
  }

  @Override
  public final void clearAllTables() {
    // Deleting rows and vacuuming block on disk, so calling this on the main thread fails here
    // before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FAVORITE_TABLE_NAME`");
      _db.execSQL("DELETE FROM `DRAFT_TABLE_NAME`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls back a failed delete and still releases the
      // transaction.
      super.endTransaction();
      // A full WAL checkpoint moves pending log pages into the main file, and VACUUM runs only
      // outside a transaction because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs type converters, so each maps to an empty list.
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
  public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final FavoriteDao favoriteDao() {
    // The volatile read skips the lock once the DAO exists; the second check inside the lock stops
    // two threads from each creating one.
    if (this.favoriteDao != null) {
      return this.favoriteDao;
    } else {
      synchronized (this) {
        if(this.favoriteDao == null) {
          this.favoriteDao = new FavoriteDao_Impl(this);
        }
        return this.favoriteDao;
      }
    }
  }

  @Override
  public final DraftDao draftDao() {
    // Same lazy, locked creation as favoriteDao, for the draft DAO.
    if (this.draftDao != null) {
      return this.draftDao;
    } else {
      synchronized (this) {
        if(this.draftDao == null) {
          this.draftDao = new DraftDao_Impl(this);
        }
        return this.draftDao;
      }
    }
  }
}
