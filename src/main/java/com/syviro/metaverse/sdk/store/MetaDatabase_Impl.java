/*
 * Builds the SQLite open helper from Room's DatabaseConfiguration, with a callback that creates,
 * drops and opens schema version 1. It registers the six tables with the invalidation tracker so
 * that observed queries rerun after writes, and it creates each DAO on first request. onOpen
 * stores the opened database and starts the tracker. clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package com.syviro.metaverse.sdk.store;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syviro.metaverse.sdk.store.dao.StoryboardDao;
import com.syviro.metaverse.sdk.store.dao.StoryboardDao_Impl;
import com.syviro.metaverse.sdk.store.dao.UserDao;
import com.syviro.metaverse.sdk.store.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * The Room implementation of MetaDatabase, written in the style Room generates: the schema of the
 * six tables that StoryboardDao_Impl and UserDao_Impl read and write, and one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MetaDatabase_Impl extends MetaDatabase {
  // Volatile, so the unlocked first check in userDao sees a DAO that another thread has fully
  // built.
  private volatile UserDao _userDao;

  private volatile StoryboardDao _storyboardDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 goes to the delegate. The two strings after it are the identity and legacy
    // hash arguments that RoomOpenHelper checks against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storyboard_detail` (`id` TEXT NOT NULL, `name` TEXT, `creator_name` TEXT, `creator_id` TEXT, `date_created` INTEGER, `image_url` TEXT, `caption` TEXT, `share_url` TEXT, `is_favorite` INTEGER NOT NULL, `is_group` INTEGER NOT NULL, `group_id` TEXT, `location_requirements` TEXT, `beacon_requirements` TEXT, `has_completed` INTEGER, `allow_repeat_interactions` INTEGER, `disabled_behavior` TEXT, `icon_color` INTEGER NOT NULL, `icon_use_gradient` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // History rows get an autoincrement integer key, so the same storyboard_id can appear in
        // many rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storyboard_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `storyboard_id` TEXT NOT NULL, `name` TEXT, `image_url` TEXT, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `profile_image_url` TEXT, `by_line` TEXT, `num_followers` INTEGER NOT NULL, `num_following` INTEGER NOT NULL, `is_following` INTEGER NOT NULL, `fetched_at` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `items` (`id` TEXT NOT NULL, `count` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `image_url` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Composite primary keys keep each user and storyboard pair, and each follower and
        // followed pair, to a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_storyboard_relations` (`user_id` TEXT NOT NULL, `storyboard_id` TEXT NOT NULL, PRIMARY KEY(`user_id`, `storyboard_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_following` (`follower_user_id` TEXT NOT NULL, `following_user_id` TEXT NOT NULL, PRIMARY KEY(`follower_user_id`, `following_user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7e3a1d0c4f2e6a8b9d1c3e5f7a9b2d4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `storyboard_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `storyboard_history`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `items`");
        _db.execSQL("DROP TABLE IF EXISTS `user_storyboard_relations`");
        _db.execSQL("DROP TABLE IF EXISTS `user_following`");
        // After the drops, each registered callback is told of the destructive migration. The list
        // is null when no callbacks were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialised on it and before any callback
        // runs, so later work uses this opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b7e3a1d0c4f2e6a8b9d1c3e5f7a9b2d4", "5d1f0c9e8a7b6c5d4e3f2a1b0c9d8e7f");
    // The file name comes from the configuration, and the helper factory held in that
    // configuration builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty. The six names listed are
    // the tables that observers can watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "storyboard_detail","storyboard_history","users","items","user_storyboard_relations","user_following");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so a failure rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `storyboard_detail`");
      _db.execSQL("DELETE FROM `storyboard_history`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `items`");
      _db.execSQL("DELETE FROM `user_storyboard_relations`");
      _db.execSQL("DELETE FROM `user_following`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and VACUUM reclaim the space. SQLite
      // cannot VACUUM inside a transaction, so it is skipped when this call was made inside an
      // outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: the fast path reads the volatile field without the lock, and the
    // second check under the lock stops two threads from building two DAOs.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public StoryboardDao storyboardDao() {
    // Uses the same lazy scheme and the same lock, this, as userDao.
    if (_storyboardDao != null) {
      return _storyboardDao;
    } else {
      synchronized(this) {
        if(_storyboardDao == null) {
          _storyboardDao = new StoryboardDao_Impl(this);
        }
        return _storyboardDao;
      }
    }
  }
}
