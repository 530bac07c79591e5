/*
 * Stores and reads two kinds of rows in a Room-managed SQLite database: viewing-history entries in
 * storyboard_history and full storyboard records in storyboard_detail. The constructor prepares
 * insert, update and fixed-SQL statement helpers once, and the write methods run through them.
 * Each write method wraps its statement in a begin/mark-successful/end transaction, so a failure
 * rolls it back. Reads take one of three forms: a paged factory for history, a one-shot query for
 * the newest history row, and LiveData queries that re-run whenever a table they watch changes. A
 * single Converters instance turns image URLs, location and beacon lists, and the
 * disabled-behavior value into strings on write and back into objects on read.
 */
package com.syviro.metaverse.sdk.store.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syviro.metaverse.sdk.repository.api.model.BtBeacon;
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl;
import com.syviro.metaverse.sdk.repository.api.model.Location;
import com.syviro.metaverse.sdk.repository.api.model.StoryboardRequirements;
import com.syviro.metaverse.sdk.store.Converters;
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity;
import com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract queries of StoryboardDao against one RoomDatabase. saveGroup is the one
 * write that does not run its own SQL. It runs the base class's saveGroup inside a transaction
 * here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryboardDao_Impl extends StoryboardDao {
  // The database that supplies every adapter, shared statement, transaction and invalidation
  // tracker in this class. The constructor sets it, and nothing here reassigns it.
  private final RoomDatabase __db;

  // Inserts history rows with INSERT OR REPLACE, so a row whose key collides with an existing one
  // overwrites it instead of failing.
  private final EntityInsertionAdapter<StoryboardHistoryEntity> __insertionAdapterOfStoryboardHistoryEntity;

  // Inserts storyboard detail rows, also with INSERT OR REPLACE. Saving a storyboard that is
  // already stored replaces the whole row, including is_favorite.
  private final EntityInsertionAdapter<StoryboardDetailEntity> __insertionAdapterOfStoryboardDetailEntity;

  // Rewrites every column of an existing detail row, matched by id. A row that is not present is
  // left untouched, because UPDATE changes only rows the WHERE clause finds.
  private final EntityDeletionOrUpdateAdapter<StoryboardDetailEntity> __updateAdapterOfStoryboardDetailEntity;

  // Reusable DELETE with no parameters. Callers acquire it, run it, and release it so the next
  // call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearHistory;

  // Reusable DELETE with one parameter, the group id. A value is bound on each use before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  // Reusable UPDATE with two parameters: the favorite flag first, the storyboard id second.
  private final SharedSQLiteStatement __preparedStmtOfSetIsFavorite;

  // Shared by every bind and every row mapping below. Whatever string a to-string method writes
  // must be readable by the matching from-string method, or stored rows will not map back.
  private final Converters __converters = new Converters();

  // Builds all statement helpers up front against the same database. No SQL runs here. Each
  // anonymous class only supplies its query text and, for the entity adapters, how to bind one
  // object.
  public StoryboardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 5 follow the column list in createQuery, so changing the column order
    // there means changing the bind indexes too.
    this.__insertionAdapterOfStoryboardHistoryEntity = new EntityInsertionAdapter<StoryboardHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Five columns, five positional placeholders. The id column is bound from a nullable Long,
        // so a history object can be saved without an id.
        return "INSERT OR REPLACE INTO `storyboard_history` (`id`,`storyboard_id`,`name`,`image_url`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryboardHistoryEntity value) {
        // A null id is bound as SQL NULL instead of calling bindLong, which would fail to unbox a
        // null Long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStoryboardId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStoryboardId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The image URL object is stored as text through the converter. When the converter returns
        // null, the column gets NULL.
        final String _tmp = __converters.fromImgixUrlToString(value.getImageUrl());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The timestamp is a primitive long, so it has no null branch and is bound directly.
        // getHistory and getLastHistoryEntry sort on this column.
        stmt.bindLong(5, value.getTimestamp());
      }
    };
    // Binds all 19 detail columns in the order the INSERT lists them. The update adapter below
    // repeats the same binding and then appends the id for its WHERE clause.
    this.__insertionAdapterOfStoryboardDetailEntity = new EntityInsertionAdapter<StoryboardDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Nineteen columns and nineteen placeholders. Indexes 1 to 19 in bind must stay aligned
        // with this list.
        return "INSERT OR REPLACE INTO `storyboard_detail` (`id`,`name`,`creator_name`,`creator_id`,`date_created`,`image_url`,`caption`,`share_url`,`is_favorite`,`is_group`,`group_id`,`location_requirements`,`beacon_requirements`,`has_completed`,`allow_repeat_interactions`,`disabled_behavior`,`icon_color`,`icon_use_gradient`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryboardDetailEntity value) {
        // Unlike history, the detail id is a String, bound as text or NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCreatorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatorName());
        }
        if (value.getCreatorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatorId());
        }
        // dateCreated is a nullable Long. NULL is kept distinct from 0 so reads can return null,
        // which the read side does with an isNull check.
        if (value.getDateCreated() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDateCreated());
        }
        // The same image converter as the history adapter, so both tables store image URLs in one
        // text form.
        final String _tmp = __converters.fromImgixUrlToString(value.getImageUrl());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getCaption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaption());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShareUrl());
        }
        // Non-null booleans are stored as integers. For example, isFavorite true binds 1 and false
        // binds 0. getFavorites filters on is_favorite = 1.
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.isGroup() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupId());
        }
        // Location and beacon requirement lists are stored as one text value each, through the
        // converters. The read side parses them back with fromStringToLocationList and
        // fromStringToBtBeaconList.
        final String _tmp_3 = __converters.fromLocationListToString(value.getLocationRequirements());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4 = __converters.fromBtBeaconListToString(value.getBeaconRequirements());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        // A nullable Boolean keeps three states. null binds NULL, true binds 1, and false binds 0,
        // so "unknown" survives a round trip instead of becoming false.
        final Integer _tmp_5;
        if (value.getHasCompleted() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getHasCompleted() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getAllowRepeatInteractions() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getAllowRepeatInteractions() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        // The disabled-behavior value is stored as text through the converter, and a null result
        // binds NULL.
        final String _tmp_7 = __converters.fromStoryboardRequirementDisabledBehaviorToString(value.getDisabledBehavior());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        // iconColor is a primitive int widened to long for bindLong. Any int value, including
        // negatives, is stored unchanged.
        stmt.bindLong(17, value.getIconColor());
        final int _tmp_8 = value.getIconUseGradient() ? 1 : 0;
        stmt.bindLong(18, _tmp_8);
        // The last insert placeholder, index 19, holds the timestamp.
        stmt.bindLong(19, value.getTimestamp());
      }
    };
    // Update adapter for detail rows. Its bind matches the insert bind for indexes 1 to 19, then
    // binds the id a second time at index 20.
    this.__updateAdapterOfStoryboardDetailEntity = new EntityDeletionOrUpdateAdapter<StoryboardDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders: 19 SET values followed by the WHERE id. OR ABORT makes a constraint
        // violation abort this statement instead of replacing rows.
        return "UPDATE OR ABORT `storyboard_detail` SET `id` = ?,`name` = ?,`creator_name` = ?,`creator_id` = ?,`date_created` = ?,`image_url` = ?,`caption` = ?,`share_url` = ?,`is_favorite` = ?,`is_group` = ?,`group_id` = ?,`location_requirements` = ?,`beacon_requirements` = ?,`has_completed` = ?,`allow_repeat_interactions` = ?,`disabled_behavior` = ?,`icon_color` = ?,`icon_use_gradient` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryboardDetailEntity value) {
        // Index 1 sets id to the entity's own id. Because index 20 matches on that same value, the
        // row keeps its key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCreatorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatorName());
        }
        if (value.getCreatorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatorId());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDateCreated());
        }
        final String _tmp = __converters.fromImgixUrlToString(value.getImageUrl());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getCaption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaption());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShareUrl());
        }
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.isGroup() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupId());
        }
        final String _tmp_3 = __converters.fromLocationListToString(value.getLocationRequirements());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4 = __converters.fromBtBeaconListToString(value.getBeaconRequirements());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getHasCompleted() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getHasCompleted() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getAllowRepeatInteractions() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getAllowRepeatInteractions() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        final String _tmp_7 = __converters.fromStoryboardRequirementDisabledBehaviorToString(value.getDisabledBehavior());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        stmt.bindLong(17, value.getIconColor());
        final int _tmp_8 = value.getIconUseGradient() ? 1 : 0;
        stmt.bindLong(18, _tmp_8);
        stmt.bindLong(19, value.getTimestamp());
        // Placeholder 20 feeds WHERE id = ?. With a null id the comparison id = NULL is never true
        // in SQL, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getId());
        }
      }
    };
    // Fixed SQL with no bindings, so the acquired statement runs as is.
    this.__preparedStmtOfClearHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every history row. There is no WHERE clause, and the detail table is not
        // touched.
        final String _query = "DELETE FROM storyboard_history";
        return _query;
      }
    };
    // Deletes all detail rows that share one group id. deleteGroup binds that id before running
    // it.
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on group_id only. Rows whose group_id is NULL are never removed by this
        // statement.
        final String _query = "DELETE FROM storyboard_detail WHERE group_id = ?";
        return _query;
      }
    };
    // Flips the favorite flag of one detail row without rewriting its other columns.
    this.__preparedStmtOfSetIsFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the flag (0 or 1), placeholder 2 is the storyboard id.
        final String _query = "UPDATE storyboard_detail SET is_favorite = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Saves one history entry through the REPLACE insert. It runs inside its own transaction unless
  // the caller already holds one, in which case it joins that one.
  @Override
  public void insertHistory(final StoryboardHistoryEntity history) {
    // Fails fast if called while a coroutine-suspending transaction is open on this database,
    // where a blocking transaction here must not be mixed in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryboardHistoryEntity.insert(history);
      // Marking success before endTransaction is what commits the insert. If insert throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the success path and the exception path, so the transaction begun above is
      // always closed.
      __db.endTransaction();
    }
  }

  // Single-object overload. It replaces any stored row with the same id.
  @Override
  public void insertStoryboardEntities(final StoryboardDetailEntity storyboardDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryboardDetailEntity.insert(storyboardDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List overload. All rows are written in one transaction, so if any insert fails, none of them
  // are kept. An empty list commits with no change.
  @Override
  public void insertStoryboardEntities(final List<StoryboardDetailEntity> storyboardDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryboardDetailEntity.insert(storyboardDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every column of an already-stored detail row, matched by id. Unlike
  // insertStoryboardEntities, it never creates a missing row.
  @Override
  public void update(final StoryboardDetailEntity storyboardDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE once. The number of changed rows it yields is
      // not used here.
      __updateAdapterOfStoryboardDetailEntity.handle(storyboardDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class's saveGroup inside one transaction, so every write it makes commits or
  // rolls back together. For example, if it calls deleteGroup and then insertStoryboardEntities,
  // those nested transactions join this outer one instead of committing on their own.
  @Override
  public void saveGroup(final List<StoryboardDetailEntity> StoryboardDetailEntities) {
    __db.beginTransaction();
    try {
      // The nested begin and end calls made by the inherited logic only affect the outcome through
      // this outer transaction. Only the setTransactionSuccessful on the next line decides the
      // commit.
      super.saveGroup(StoryboardDetailEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the whole viewing history in one transaction. Observers of storyboard_history, such as
  // the paged source from getHistory, are notified through Room's invalidation tracking.
  @Override
  public void clearHistory() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends. Without the release, the next call could not reuse the cached statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearHistory.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE. Its returned row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is handed back even when the delete
      // throws.
      __preparedStmtOfClearHistory.release(_stmt);
    }
  }

  // Protected, for use by subclass logic such as saveGroup. It removes all detail rows in one
  // group.
  @Override
  protected void deleteGroup(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    // A null group id is bound as NULL. Because the query uses =, that matches no rows and the
    // delete does nothing.
    if (groupId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  // Updates only is_favorite for one storyboard. If no row has that id, nothing changes and no
  // error is raised.
  @Override
  public void setIsFavorite(final String storyboardId, final boolean isFavorite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetIsFavorite.acquire();
    // The boolean is stored as 1 or 0, matching how the adapters write is_favorite and how
    // getFavorites filters it.
    final int _tmp = isFavorite ? 1 : 0;
    _stmt.bindLong(1, _tmp);
    // A null storyboard id binds NULL, which matches no row under id = ?.
    if (storyboardId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, storyboardId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetIsFavorite.release(_stmt);
    }
  }

  // Returns a paging factory over the whole history, newest timestamp first. Each create call
  // builds a fresh LimitOffsetDataSource that watches storyboard_history, so a data change
  // invalidates it and makes paging build a new one.
  @Override
  public DataSource.Factory<Integer, StoryboardHistoryEntity> getHistory() {
    // Newest first. Rows with equal timestamps have no defined order between them.
    final String _sql = "SELECT * FROM storyboard_history ORDER BY timestamp DESC";
    // Acquired once with zero arguments and shared by every data source this factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, StoryboardHistoryEntity>() {
      @Override
      public LimitOffsetDataSource<StoryboardHistoryEntity> create() {
        // The table-name argument tells the source which table to watch for invalidation. false
        // means its queries are not wrapped in a transaction.
        return new LimitOffsetDataSource<StoryboardHistoryEntity>(__db, _statement, false, "storyboard_history") {
          @Override
          protected List<StoryboardHistoryEntity> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page. A missing column throws
            // instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfStoryboardId = CursorUtil.getColumnIndexOrThrow(cursor, "storyboard_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            // The list is pre-sized to the page's row count, so an empty page yields an empty
            // list.
            final List<StoryboardHistoryEntity> _result = new ArrayList<StoryboardHistoryEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final StoryboardHistoryEntity _item;
              final Long _tmpId;
              // isNull is checked first because getLong would turn NULL into 0, losing the
              // difference between no id and id 0.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getLong(_cursorIndexOfId);
              }
              final String _tmpStoryboardId;
              // String columns need no null check, since the cursor returns null for a NULL value.
              _tmpStoryboardId = cursor.getString(_cursorIndexOfStoryboardId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final ImgixUrl _tmpImageUrl;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfImageUrl);
              // The stored text is handed back to the converter to rebuild the image URL object,
              // the reverse of fromImgixUrlToString used in bind.
              _tmpImageUrl = __converters.fromStringToImgixUrl(_tmp);
              final long _tmpTimestamp;
              _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
              // The constructor arguments are in the same order as the values read above.
              // Reordering either side would mix up fields of the same type.
              _item = new StoryboardHistoryEntity(_tmpId,_tmpStoryboardId,_tmpName,_tmpImageUrl,_tmpTimestamp);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // A blocking one-shot read of the newest history entry by timestamp. It returns null when the
  // table is empty.
  @Override
  public StoryboardHistoryEntity getLastHistoryEntry() {
    // LIMIT 1 after DESC ordering keeps only the row with the largest timestamp.
    final String _sql = "SELECT * FROM storyboard_history ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. The first false means the query is not wrapped in a transaction,
    // and null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStoryboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyboard_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final StoryboardHistoryEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpStoryboardId;
        _tmpStoryboardId = _cursor.getString(_cursorIndexOfStoryboardId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final ImgixUrl _tmpImageUrl;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImageUrl);
        _tmpImageUrl = __converters.fromStringToImgixUrl(_tmp);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new StoryboardHistoryEntity(_tmpId,_tmpStoryboardId,_tmpName,_tmpImageUrl,_tmpTimestamp);
      } else {
        // An empty table gives null rather than throwing, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the acquired query released in finally, so both are freed even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData with the detail rows of one group, re-queried whenever storyboard_detail
  // changes. The group id is bound once here, and every re-run reuses that binding.
  @Override
  protected LiveData<List<StoryboardDetailEntity>> getStoryboardsForGroup(final String groupId) {
    final String _sql = "SELECT * FROM storyboard_detail WHERE group_id = ?";
    // One argument slot. A null groupId binds NULL, and group_id = NULL matches nothing, so
    // observers get an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (groupId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, groupId);
    }
    // Watches only storyboard_detail. The Callable runs each time the LiveData is active and that
    // table has changed, and false means it does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"storyboard_detail"}, false, new Callable<List<StoryboardDetailEntity>>() {
      @Override
      public List<StoryboardDetailEntity> call() throws Exception {
        // Each run opens and closes its own cursor, while the bound statement stays alive until
        // finalize, because it is needed for every later re-run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfLocationRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "location_requirements");
          final int _cursorIndexOfBeaconRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_requirements");
          final int _cursorIndexOfHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "has_completed");
          final int _cursorIndexOfAllowRepeatInteractions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_repeat_interactions");
          final int _cursorIndexOfDisabledBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled_behavior");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfIconUseGradient = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_use_gradient");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // An empty result yields an empty list, not null.
          final List<StoryboardDetailEntity> _result = new ArrayList<StoryboardDetailEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoryboardDetailEntity _item;
            final String _tmpId;
            // The detail id is read as a String, unlike the Long id of history rows.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCreatorName;
            _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            final Long _tmpDateCreated;
            // date_created is nullable, so isNull separates a stored NULL from 0 before unboxing.
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            }
            final ImgixUrl _tmpImageUrl;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImageUrl);
            // The stored text is turned back into an image URL object. The converter defines what
            // a NULL column becomes.
            _tmpImageUrl = __converters.fromStringToImgixUrl(_tmp);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any nonzero stored integer reads as true. For example, 1 reads as true and 0 as
            // false.
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_2 != 0;
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final List<Location> _tmpLocationRequirements;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfLocationRequirements);
            _tmpLocationRequirements = __converters.fromStringToLocationList(_tmp_3);
            final List<BtBeacon> _tmpBeaconRequirements;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfBeaconRequirements);
            _tmpBeaconRequirements = __converters.fromStringToBtBeaconList(_tmp_4);
            final Boolean _tmpHasCompleted;
            final Integer _tmp_5;
            // Two-step decode for a nullable Boolean. A NULL column gives null, 0 gives false, and
            // any other integer gives true.
            if (_cursor.isNull(_cursorIndexOfHasCompleted)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasCompleted);
            }
            // The intermediate Integer keeps null from being unboxed in the comparison below.
            if (_tmp_5 == null) {
              _tmpHasCompleted = null;
            } else {
              _tmpHasCompleted = _tmp_5 != 0;
            }
            final Boolean _tmpAllowRepeatInteractions;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAllowRepeatInteractions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfAllowRepeatInteractions);
            }
            if (_tmp_6 == null) {
              _tmpAllowRepeatInteractions = null;
            } else {
              _tmpAllowRepeatInteractions = _tmp_6 != 0;
            }
            final StoryboardRequirements.DisabledBehavior _tmpDisabledBehavior;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDisabledBehavior);
            // The text is turned back into the disabled-behavior value through the converter that
            // wrote it.
            _tmpDisabledBehavior = __converters.fromStringToStoryboardRequirementDisabledBehavior(_tmp_7);
            final int _tmpIconColor;
            _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
            final boolean _tmpIconUseGradient;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIconUseGradient);
            _tmpIconUseGradient = _tmp_8 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // The 19 constructor arguments follow the column order of the table. Neighbouring
            // arguments share types, so a swap would not fail to compile.
            _item = new StoryboardDetailEntity(_tmpId,_tmpName,_tmpCreatorName,_tmpCreatorId,_tmpDateCreated,_tmpImageUrl,_tmpCaption,_tmpShareUrl,_tmpIsFavorite,_tmpIsGroup,_tmpGroupId,_tmpLocationRequirements,_tmpBeaconRequirements,_tmpHasCompleted,_tmpAllowRepeatInteractions,_tmpDisabledBehavior,_tmpIconColor,_tmpIconUseGradient,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query is released in finalize, because later
          // re-runs reuse it.
          _cursor.close();
        }
      }

      // Releases the shared query once the Callable, and with it the LiveData, is no longer
      // reachable and gets finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData for one storyboard by id, re-queried on any change to storyboard_detail. It
  // emits null while no row has that id.
  @Override
  public LiveData<StoryboardDetailEntity> getStoryboardDetail(final String id) {
    final String _sql = "SELECT * FROM storyboard_detail WHERE id = ?";
    // One argument slot for the id. A null id binds NULL, and the query then never finds a row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Any write to storyboard_detail triggers a re-run, even one to a different row. Observers may
    // therefore receive an unchanged value again.
    return __db.getInvalidationTracker().createLiveData(new String[] {"storyboard_detail"}, false, new Callable<StoryboardDetailEntity>() {
      @Override
      public StoryboardDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfLocationRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "location_requirements");
          final int _cursorIndexOfBeaconRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_requirements");
          final int _cursorIndexOfHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "has_completed");
          final int _cursorIndexOfAllowRepeatInteractions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_repeat_interactions");
          final int _cursorIndexOfDisabledBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled_behavior");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfIconUseGradient = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_use_gradient");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final StoryboardDetailEntity _result;
          // Only the first row is mapped. Since id is the key the update adapter matches on, at
          // most one row is expected.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCreatorName;
            _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            final Long _tmpDateCreated;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            }
            final ImgixUrl _tmpImageUrl;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImageUrl);
            _tmpImageUrl = __converters.fromStringToImgixUrl(_tmp);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_2 != 0;
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final List<Location> _tmpLocationRequirements;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfLocationRequirements);
            _tmpLocationRequirements = __converters.fromStringToLocationList(_tmp_3);
            final List<BtBeacon> _tmpBeaconRequirements;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfBeaconRequirements);
            _tmpBeaconRequirements = __converters.fromStringToBtBeaconList(_tmp_4);
            final Boolean _tmpHasCompleted;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHasCompleted)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasCompleted);
            }
            if (_tmp_5 == null) {
              _tmpHasCompleted = null;
            } else {
              _tmpHasCompleted = _tmp_5 != 0;
            }
            final Boolean _tmpAllowRepeatInteractions;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAllowRepeatInteractions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfAllowRepeatInteractions);
            }
            if (_tmp_6 == null) {
              _tmpAllowRepeatInteractions = null;
            } else {
              _tmpAllowRepeatInteractions = _tmp_6 != 0;
            }
            final StoryboardRequirements.DisabledBehavior _tmpDisabledBehavior;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDisabledBehavior);
            _tmpDisabledBehavior = __converters.fromStringToStoryboardRequirementDisabledBehavior(_tmp_7);
            final int _tmpIconColor;
            _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
            final boolean _tmpIconUseGradient;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIconUseGradient);
            _tmpIconUseGradient = _tmp_8 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new StoryboardDetailEntity(_tmpId,_tmpName,_tmpCreatorName,_tmpCreatorId,_tmpDateCreated,_tmpImageUrl,_tmpCaption,_tmpShareUrl,_tmpIsFavorite,_tmpIsGroup,_tmpGroupId,_tmpLocationRequirements,_tmpBeaconRequirements,_tmpHasCompleted,_tmpAllowRepeatInteractions,_tmpDisabledBehavior,_tmpIconColor,_tmpIconUseGradient,_tmpTimestamp);
          } else {
            // No matching row gives a null value rather than an exception, so observers must
            // handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the statement bound with the id once the Callable is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData with every storyboard linked to one user through user_storyboard_relations,
  // newest date_created first.
  @Override
  public LiveData<List<StoryboardDetailEntity>> getForUser(final String userId) {
    // An implicit join. Only detail rows with a relation row for this user are selected, and a
    // storyboard with two relation rows for the same user would appear twice.
    final String _sql = "\n"
            + "        SELECT storyboard_detail.*\n"
            + "        FROM storyboard_detail, user_storyboard_relations\n"
            + "        WHERE storyboard_detail.id = user_storyboard_relations.storyboard_id AND\n"
            + "            user_storyboard_relations.user_id = ?\n"
            + "        ORDER BY storyboard_detail.date_created DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Both tables are watched, so adding or removing a relation re-runs the query even when no
    // detail row changed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"storyboard_detail","user_storyboard_relations"}, false, new Callable<List<StoryboardDetailEntity>>() {
      @Override
      public List<StoryboardDetailEntity> call() throws Exception {
        // Selecting storyboard_detail.* gives the cursor the same column names as the other detail
        // queries, so the same by-name lookups work here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfLocationRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "location_requirements");
          final int _cursorIndexOfBeaconRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_requirements");
          final int _cursorIndexOfHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "has_completed");
          final int _cursorIndexOfAllowRepeatInteractions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_repeat_interactions");
          final int _cursorIndexOfDisabledBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled_behavior");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfIconUseGradient = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_use_gradient");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // A user with no relations, or a null userId, gives an empty list.
          final List<StoryboardDetailEntity> _result = new ArrayList<StoryboardDetailEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoryboardDetailEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCreatorName;
            _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            final Long _tmpDateCreated;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            }
            final ImgixUrl _tmpImageUrl;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImageUrl);
            _tmpImageUrl = __converters.fromStringToImgixUrl(_tmp);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_2 != 0;
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final List<Location> _tmpLocationRequirements;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfLocationRequirements);
            _tmpLocationRequirements = __converters.fromStringToLocationList(_tmp_3);
            final List<BtBeacon> _tmpBeaconRequirements;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfBeaconRequirements);
            _tmpBeaconRequirements = __converters.fromStringToBtBeaconList(_tmp_4);
            final Boolean _tmpHasCompleted;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHasCompleted)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasCompleted);
            }
            if (_tmp_5 == null) {
              _tmpHasCompleted = null;
            } else {
              _tmpHasCompleted = _tmp_5 != 0;
            }
            final Boolean _tmpAllowRepeatInteractions;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAllowRepeatInteractions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfAllowRepeatInteractions);
            }
            if (_tmp_6 == null) {
              _tmpAllowRepeatInteractions = null;
            } else {
              _tmpAllowRepeatInteractions = _tmp_6 != 0;
            }
            final StoryboardRequirements.DisabledBehavior _tmpDisabledBehavior;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDisabledBehavior);
            _tmpDisabledBehavior = __converters.fromStringToStoryboardRequirementDisabledBehavior(_tmp_7);
            final int _tmpIconColor;
            _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
            final boolean _tmpIconUseGradient;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIconUseGradient);
            _tmpIconUseGradient = _tmp_8 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // Rows arrive in date_created DESC order and are appended in that order.
            _item = new StoryboardDetailEntity(_tmpId,_tmpName,_tmpCreatorName,_tmpCreatorId,_tmpDateCreated,_tmpImageUrl,_tmpCaption,_tmpShareUrl,_tmpIsFavorite,_tmpIsGroup,_tmpGroupId,_tmpLocationRequirements,_tmpBeaconRequirements,_tmpHasCompleted,_tmpAllowRepeatInteractions,_tmpDisabledBehavior,_tmpIconColor,_tmpIconUseGradient,_tmpTimestamp);
            _result.add(_item);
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

  // Returns LiveData with all storyboards marked favorite, newest date_created first, refreshed on
  // any change to storyboard_detail.
  @Override
  public LiveData<List<StoryboardDetailEntity>> getFavorites() {
    // Matches only a stored 1, which is what the adapters and setIsFavorite write for true.
    final String _sql = "SELECT * FROM storyboard_detail WHERE is_favorite = 1 ORDER BY date_created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query binds no arguments, so the same statement is reused unchanged on every re-run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"storyboard_detail"}, false, new Callable<List<StoryboardDetailEntity>>() {
      @Override
      public List<StoryboardDetailEntity> call() throws Exception {
        // A fresh cursor is opened per run and closed in finally, while the query itself lives
        // until finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfLocationRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "location_requirements");
          final int _cursorIndexOfBeaconRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_requirements");
          final int _cursorIndexOfHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "has_completed");
          final int _cursorIndexOfAllowRepeatInteractions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_repeat_interactions");
          final int _cursorIndexOfDisabledBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled_behavior");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfIconUseGradient = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_use_gradient");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<StoryboardDetailEntity> _result = new ArrayList<StoryboardDetailEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoryboardDetailEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCreatorName;
            _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            final Long _tmpDateCreated;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            }
            final ImgixUrl _tmpImageUrl;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImageUrl);
            _tmpImageUrl = __converters.fromStringToImgixUrl(_tmp);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            // The flag is still decoded from the column even though the WHERE clause already
            // limits it to 1, keeping this mapping identical to the other detail reads.
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_2 != 0;
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final List<Location> _tmpLocationRequirements;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfLocationRequirements);
            _tmpLocationRequirements = __converters.fromStringToLocationList(_tmp_3);
            final List<BtBeacon> _tmpBeaconRequirements;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfBeaconRequirements);
            _tmpBeaconRequirements = __converters.fromStringToBtBeaconList(_tmp_4);
            final Boolean _tmpHasCompleted;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHasCompleted)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasCompleted);
            }
            if (_tmp_5 == null) {
              _tmpHasCompleted = null;
            } else {
              _tmpHasCompleted = _tmp_5 != 0;
            }
            final Boolean _tmpAllowRepeatInteractions;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAllowRepeatInteractions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfAllowRepeatInteractions);
            }
            if (_tmp_6 == null) {
              _tmpAllowRepeatInteractions = null;
            } else {
              _tmpAllowRepeatInteractions = _tmp_6 != 0;
            }
            final StoryboardRequirements.DisabledBehavior _tmpDisabledBehavior;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDisabledBehavior);
            _tmpDisabledBehavior = __converters.fromStringToStoryboardRequirementDisabledBehavior(_tmp_7);
            final int _tmpIconColor;
            _tmpIconColor = _cursor.getInt(_cursorIndexOfIconColor);
            final boolean _tmpIconUseGradient;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIconUseGradient);
            _tmpIconUseGradient = _tmp_8 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // Built in the same argument order as the other detail mappings. A new column must be
            // added here and in each of the other three mappings.
            _item = new StoryboardDetailEntity(_tmpId,_tmpName,_tmpCreatorName,_tmpCreatorId,_tmpDateCreated,_tmpImageUrl,_tmpCaption,_tmpShareUrl,_tmpIsFavorite,_tmpIsGroup,_tmpGroupId,_tmpLocationRequirements,_tmpBeaconRequirements,_tmpHasCompleted,_tmpAllowRepeatInteractions,_tmpDisabledBehavior,_tmpIconColor,_tmpIconUseGradient,_tmpTimestamp);
            _result.add(_item);
          }
          // No favorites gives an empty list rather than null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement when the Callable is finalized, matching the other LiveData queries
      // in this class.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
