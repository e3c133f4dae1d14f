/*
 * Defines a Room database with two tables, searchs and notifications, at schema version 1.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens the
 * schema and relays those events to the registered callbacks. createInvalidationTracker names the
 * tables whose changes are observed, and the two DAO getters build each DAO lazily, once, against
 * this database.
 */
package com.norterio.common.core.data.database.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import norterio.NotificationDao;
import norterio.NotificationDao_Impl;
import norterio.SearchDao;
import norterio.SearchDao_Impl;
import norterio.SqliteUtil;
import norterio.SupportSQLiteDatabase;
import norterio.SupportSQLiteOpenHelper;
import norterio.TableInfo;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO written inside the synchronized block of its getter is seen by other
   * threads that read it without the lock.
   */
  public volatile SearchDao _searchDao;

  public volatile NotificationDao _notificationDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version; the first string after the delegate is
    // the same identity string that createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // searchs is keyed by a caller-supplied text id, so two rows cannot share an id, while
        // notifications gets its integer id from AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchs` (`id` TEXT NOT NULL, `keyword` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `altId` TEXT, `message` TEXT, `payload` TEXT, `timestamp` INTEGER NOT NULL, `read_state` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '587349b9add09bea3fbff5c16ea239b7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays, and each callback then
        // gets onDestructiveMigration with the database after the drops.
        _db.execSQL("DROP TABLE IF EXISTS `searchs`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialized and before
        // callbacks run, so both work against the database just opened.
        mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before a migration on the same database; onPostMigrate does nothing afterwards.
        SqliteUtil.prepareForMigration(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected table is compared with what TableInfo.read finds; the first mismatch
        // returns a failed result showing both, so notifications is checked only after searchs
        // matches.
        final HashMap<String, TableInfo.Column> _columnsSearchs = new HashMap<String, TableInfo.Column>(2);
        // Arguments are name, type, not-null flag, primary-key position and default value; id is
        // TEXT, NOT NULL and key column 1 as in the CREATE statement, while keyword has position 0
        // as it is not part of the key.
        _columnsSearchs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSearchs.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchs = new TableInfo("searchs", _columnsSearchs, _foreignKeysSearchs, _indicesSearchs);
        final TableInfo _existingSearchs = TableInfo.read(_db, "searchs");
        if (! _infoSearchs.equals(_existingSearchs)) {
          return new RoomOpenHelper.ValidationResult(false, "searchs(com.norterio.common.core.domain.search.model.Search).\n"
                  + " Expected:\n" + _infoSearchs + "\n"
                  + " Found:\n" + _existingSearchs);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(6);
        // Besides id, timestamp is the only NOT NULL column; altId, message, payload and
        // read_state are nullable, matching the CREATE statement.
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotifications.put("altId", new TableInfo.Column("altId", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("read_state", new TableInfo.Column("read_state", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.norterio.common.core.domain.notification.model.NotificationContent).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "587349b9add09bea3fbff5c16ea239b7", "ad6578dfab6a11c177456a1262c662b0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables or views, so only the two named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "searchs","notifications");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchDao.class, SearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NotificationDao getNotificationDao() {
    // The unlocked read returns an existing DAO cheaply; the second null check inside the lock
    // stops two threads that both saw null from building two instances.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public SearchDao getSearchDao() {
    // Synchronizes on this instance too, so both DAO getters share one lock.
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }
}
