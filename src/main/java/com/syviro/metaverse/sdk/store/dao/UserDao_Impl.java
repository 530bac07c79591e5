/*
 * Every write runs in its own transaction. Entity inserts go through INSERT OR REPLACE adapters.
 * Single-statement updates and deletes reuse shared prepared statements that are acquired, bound,
 * run and released. The set* methods wrap the superclass logic so its writes commit or roll back
 * together. Reads either query once and close the cursor, or return LiveData that the invalidation
 * tracker reruns when the observed table changes. readUser and readItem map a cursor row to an
 * entity by column name.
 */
package com.syviro.metaverse.sdk.store.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl;
import com.syviro.metaverse.sdk.store.Converters;
import com.syviro.metaverse.sdk.store.model.ItemEntity;
import com.syviro.metaverse.sdk.store.model.UserEntity;
import com.syviro.metaverse.sdk.store.model.UserFollowingRelationsEntity;
import com.syviro.metaverse.sdk.store.model.UserStoryboardRelationsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserDao over users, items, user_storyboard_relations and user_following, in the style
 * of StoryboardDao_Impl. UserEntity.timestamp is stored in fetched_at, which the invalidating
 * updates set to NULL; a NULL reads back as 0, so the user counts as stale.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // The database that every statement and transaction goes through. It also owns the invalidation
  // tracker used by the LiveData queries.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a user whose id already exists is overwritten in full, fetched_at included.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  private final EntityInsertionAdapter<ItemEntity> __insertionAdapterOfItemEntity;

  private final EntityInsertionAdapter<UserStoryboardRelationsEntity> __insertionAdapterOfUserStoryboardRelationsEntity;

  private final EntityInsertionAdapter<UserFollowingRelationsEntity> __insertionAdapterOfUserFollowingRelationsEntity;

  // Shared statements are compiled once and reused. acquire hands one out and release returns it,
  // so every acquire here is paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUsername;

  private final SharedSQLiteStatement __preparedStmtOfInvalidateUser;

  private final SharedSQLiteStatement __preparedStmtOfClearAllFollowing;

  private final SharedSQLiteStatement __preparedStmtOfClearAllFollowed;

  private final SharedSQLiteStatement __preparedStmtOfClearAllItemsOlderThan;

  // One Converters instance turns profile image URLs to and from the string stored in
  // profile_image_url.
  private final Converters __converters = new Converters();

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `users` (`id`,`username`,`profile_image_url`,`by_line`,`num_followers`,`num_following`,`is_following`,`fetched_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getUsername());
        // The converter may return null, which is stored as SQL NULL.
        final String _tmp = __converters.fromImgixUrlToString(value.getProfileImageUrl());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getByLine() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getByLine());
        }
        stmt.bindLong(5, value.getNumFollowers());
        stmt.bindLong(6, value.getNumFollowing());
        // Booleans are stored as 1 or 0, and readUser maps any nonzero value back to true.
        stmt.bindLong(7, value.isFollowing() ? 1 : 0);
        // The timestamp is always bound as a number, so a freshly written user has a non-null
        // fetched_at until an invalidating update clears it.
        stmt.bindLong(8, value.getTimestamp());
      }
    };
    this.__insertionAdapterOfItemEntity = new EntityInsertionAdapter<ItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `items` (`id`,`count`,`name`,`description`,`image_url`,`timestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getCount());
        stmt.bindString(3, value.getName());
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The embedded ImgixUrl (prefix image_) is one column.
        stmt.bindString(5, value.getImageUrl().getUrl());
        // Item timestamps are what clearAllItemsOlderThan compares against its cutoff.
        stmt.bindLong(6, value.getTimestamp());
      }
    };
    this.__insertionAdapterOfUserStoryboardRelationsEntity = new EntityInsertionAdapter<UserStoryboardRelationsEntity>(__db) {
      @Override
      public String createQuery() {
        // Replacing an existing pair leaves one row, so adding a relation that is already stored
        // keeps a single copy.
        return "INSERT OR REPLACE INTO `user_storyboard_relations` (`user_id`,`storyboard_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStoryboardRelationsEntity value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getStoryboardId());
      }
    };
    this.__insertionAdapterOfUserFollowingRelationsEntity = new EntityInsertionAdapter<UserFollowingRelationsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_following` (`follower_user_id`,`following_user_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFollowingRelationsEntity value) {
        stmt.bindString(1, value.getFollowerUserId());
        stmt.bindString(2, value.getFollowingUserId());
      }
    };
    this.__preparedStmtOfUpdateUsername = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Besides renaming, this clears fetched_at, so the renamed user reads back with timestamp
        // 0.
        return "UPDATE users SET username = ?, fetched_at = NULL WHERE id = ?";
      }
    };
    this.__preparedStmtOfInvalidateUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE users SET fetched_at = NULL WHERE id = ?";
      }
    };
    this.__preparedStmtOfClearAllFollowing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every pair in which the user is the follower, which is the whole list of users
        // they follow.
        return "DELETE FROM user_following WHERE follower_user_id = ?";
      }
    };
    this.__preparedStmtOfClearAllFollowed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every pair in which the user is the one followed, which is their whole follower
        // list.
        return "DELETE FROM user_following WHERE following_user_id = ?";
      }
    };
    this.__preparedStmtOfClearAllItemsOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strictly less than, so an item stamped exactly at the cutoff survives.
        // For example, a cutoff of 1000 deletes 999 but keeps 1000.
        return "DELETE FROM items WHERE timestamp < ?";
      }
    };
  }

  @Override
  public void update(final UserEntity user) {
    // This is Room's check against a blocking call that would clash with a suspending transaction
    // in progress; it throws in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // update acts as an upsert, so it inserts the user if the id is new.
      __insertionAdapterOfUserEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUsers(final List<UserEntity> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failing row rolls back the rest. An empty
      // list writes nothing.
      __insertionAdapterOfUserEntity.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(final List<ItemEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserStoryboardRelations(final List<UserStoryboardRelationsEntity> relations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserStoryboardRelationsEntity.insert(relations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insertFollowing(final List<UserFollowingRelationsEntity> relations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserFollowingRelationsEntity.insert(relations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setUserFollowing(final String subjectUserId, final List<UserEntity> users) {
    // Android transactions nest, so writes the superclass method makes through this DAO join this
    // one. If any step throws, none of them is kept.
    __db.beginTransaction();
    try {
      super.setUserFollowing(subjectUserId, users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setUserFollowers(final String followingUserId, final List<UserEntity> users) {
    __db.beginTransaction();
    try {
      super.setUserFollowers(followingUserId, users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setInventory(final List<ItemEntity> items) {
    // Wraps the superclass in the same way as setUserFollowing, so its inventory writes land
    // together or not at all.
    __db.beginTransaction();
    try {
      super.setInventory(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUsername(final String id, final String username) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUsername.acquire();
    // Bound in placeholder order: the username first, then the id.
    _stmt.bindString(1, username);
    _stmt.bindString(2, id);
    // The statement is bound before the transaction begins. The release in finally returns it even
    // when the update throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUsername.release(_stmt);
    }
  }

  @Override
  public void invalidateUser(final String id) {
    // Touches only fetched_at. An unknown id updates no rows and raises no error.
    executeWithString(__preparedStmtOfInvalidateUser, id);
  }

  @Override
  protected void clearAllFollowing(final String subjectUserId) {
    executeWithString(__preparedStmtOfClearAllFollowing, subjectUserId);
  }

  @Override
  protected void clearAllFollowed(final String followingUserId) {
    executeWithString(__preparedStmtOfClearAllFollowed, followingUserId);
  }

  @Override
  protected void clearAllItemsOlderThan(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllItemsOlderThan.acquire();
    _stmt.bindLong(1, timestamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllItemsOlderThan.release(_stmt);
    }
  }

  // The shared path for statements with one string placeholder: bind the value, run it in a
  // transaction, and release the statement in finally so it can be reused even after a failure.
  private void executeWithString(final SharedSQLiteStatement statement, final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    _stmt.bindString(1, value);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public LiveData<UserEntity> getUser(final String userId) {
    // Exact match on id. The LiveData gives null while no such user is stored.
    return createUserLiveData("SELECT * from users WHERE id = ?", userId);
  }

  @Override
  public LiveData<UserEntity> getUserByUsername(final String username) {
    // Exact, case-sensitive match, unlike the LIKE used by getUserId. If several rows share a
    // username, the first row the cursor returns is used.
    return createUserLiveData("SELECT * from users WHERE username = ?", username);
  }

  private LiveData<UserEntity> createUserLiveData(final String _sql, final String argument) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, argument);
    // The argument is bound once, at creation. While the LiveData is active, the Callable reruns
    // the same query each time the users table changes. Passing false runs it outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"users"}, false, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readUser(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released only when the Callable is garbage collected, since the
      // LiveData may rerun it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private UserEntity readUser(final Cursor _cursor) {
    // Columns are looked up by name, so the mapping does not depend on the column order of SELECT
    // *. A missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
    final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image_url");
    final int _cursorIndexOfByLine = CursorUtil.getColumnIndexOrThrow(_cursor, "by_line");
    final int _cursorIndexOfNumFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "num_followers");
    final int _cursorIndexOfNumFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "num_following");
    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
    final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_at");
    final ImgixUrl _tmpProfileImageUrl = __converters.fromStringToImgixUrl(_cursor.getString(_cursorIndexOfProfileImageUrl));
    // A NULL fetched_at, as left by invalidateUser or updateUsername, becomes 0 instead of failing
    // the read.
    final long _tmpTimestamp = _cursor.isNull(_cursorIndexOfFetchedAt) ? 0L : _cursor.getLong(_cursorIndexOfFetchedAt);
    return new UserEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfUsername), _tmpProfileImageUrl, _cursor.getString(_cursorIndexOfByLine), _cursor.getInt(_cursorIndexOfNumFollowers), _cursor.getInt(_cursorIndexOfNumFollowing), _cursor.getInt(_cursorIndexOfIsFollowing) != 0, _tmpTimestamp);
  }

  @Override
  public String getUserId(final String username) {
    // In SQLite, LIKE matches ASCII letters case-insensitively, and % or _ in the given name act
    // as wildcards. For example, "bob" also finds a user named "Bob".
    final String _sql = "SELECT id FROM users WHERE username LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, username);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread and returns null when nothing matches.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      // Released right after use, unlike the LiveData queries, which keep their statement until it
      // is finalized.
      _statement.release();
    }
  }

  @Override
  public LiveData<String> resolveUsername(final String username) {
    final String _sql = "SELECT id FROM users WHERE username LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, username);
    // The same LIKE lookup as getUserId, but observed, so the id is re-resolved whenever the users
    // table changes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"users"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? _cursor.getString(0) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ItemEntity>> getInventory() {
    // The query has no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM items", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"items"}, false, new Callable<List<ItemEntity>>() {
      @Override
      public List<ItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<ItemEntity> _result = new ArrayList<ItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ItemEntity> getItem(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM items WHERE id = ?", 1);
    _statement.bindString(1, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"items"}, false, new Callable<ItemEntity>() {
      @Override
      public ItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Gives null when no item has this id.
          return _cursor.moveToFirst() ? readItem(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private ItemEntity readItem(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    // A NULL image_url gives a null ImgixUrl. Otherwise the stored string is wrapped as it is.
    final ImgixUrl _tmpImageUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : new ImgixUrl(_cursor.getString(_cursorIndexOfUrl));
    // count is read as an int and timestamp as a long, matching how the item insert adapter binds
    // them.
    return new ItemEntity(_cursor.getString(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfCount), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfDescription), _tmpImageUrl, _cursor.getLong(_cursorIndexOfTimestamp));
  }
}
