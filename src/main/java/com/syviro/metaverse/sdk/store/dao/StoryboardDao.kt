/*
 * Room DAO for storyboards, the per-user relation rows that hold the favorite flag, group
 * membership join rows and a viewing history. Most reads return LiveData, which Room re-emits when
 * the queried tables change. getGroup merges two of these streams into one StoryboardGroup.
 * saveGroup clears a group's join rows and upserts its entities inside one transaction. History is
 * exposed as a paged factory, newest entry first.
 */
package com.syviro.metaverse.sdk.store.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.sdk.store.model.StoryboardGroup
import com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity

import timber.log.Timber

@Dao
abstract class StoryboardDao {
    /**
     * REPLACE deletes any row with the same primary key and inserts the new one, so this also
     * inserts a row that did not exist yet.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(entry: StoryboardDetailEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertStoryboardEntities(entry: StoryboardDetailEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertStoryboardEntities(entries: List<StoryboardDetailEntity>)

    /**
     * Only storyboards that have a relation row for userId are returned; because of the inner
     * join, storyboards with no such row are absent.
     */
    @Query("SELECT * from storyboard INNER JOIN user_storyboard_relations ON storyboard.id = user_storyboard_relations.storyboard_id WHERE user_storyboard_relations.user_id = :userId")
    abstract fun getForUser(userId: String): LiveData<List<StoryboardDetailEntity>>

    @Query("SELECT * from storyboard WHERE storyboard.id = :id")
    abstract fun getStoryboardDetail(id: String): LiveData<StoryboardDetailEntity?>

    /**
     * The filter looks only at user_is_favorite, so favorite rows of every user_id are included.
     */
    @Query("SELECT *,user_storyboard_relations.user_is_favorite from storyboard INNER JOIN user_storyboard_relations ON storyboard.id = user_storyboard_relations.storyboard_id WHERE user_storyboard_relations.user_is_favorite = 1")
    abstract fun getFavorites(): LiveData<List<StoryboardDetailEntity>>

    /**
     * The WHERE clause matches on storyboard_id alone, so every relation row for that storyboard
     * receives the new flag.
     */
    @Query("UPDATE user_storyboard_relations SET user_is_favorite = :isFavorite WHERE storyboard_id = :storyboardId")
    abstract fun setIsFavorite(storyboardId: String, isFavorite: Boolean)

    /**
     * returns Storyboards that are used within the passed in Storyboard, though not the Storyboard itself
     */
    @Query("SELECT storyboards.id, storyboards.body, storyboards.access_level, storyboards.method, storyboards.name, storyboards.description, storyboards.location_id, storyboards.event_id, storyboards.thumbnail_url, storyboards.user_id FROM storyboards INNER JOIN group_storyboard_join ON storyboards.id = group_storyboard_join.storyboard_id WHERE group_storyboard_join.group_id = :id")
    protected abstract fun getStoryboardsForGroup(id: String): LiveData<List<StoryboardDetailEntity>>

    /**
     * Removes only the group's join rows; the storyboard rows themselves stay in place.
     */
    @Query("DELETE FROM group_storyboard_join WHERE group_id = :id")
    protected abstract fun deleteGroup(id: String)

    /**
     * Emits null until the root storyboard row exists, and uses an empty children list until the
     * join query first delivers. Both sources rebuild the group the same way, so whichever emits
     * last produces the current pair. For example, if the root arrives first the group has 0
     * branches; when a list of 3 arrives later, a group with 3 branches follows.
     */
    fun getGroup(id: String): LiveData<StoryboardGroup?> {
        val liveData = MediatorLiveData<StoryboardGroup?>()
        val groupRoot: LiveData<StoryboardDetailEntity?> = getStoryboardDetail(id)
        val joinTable: LiveData<List<StoryboardDetailEntity>> = getStoryboardsForGroup(id)
        liveData.addSource(groupRoot) {
            // This reads the other source's current value, which is null before its first
            // emission.
            val branches = joinTable.value ?: listOf()
            liveData.value = groupRoot.value?.let { gr ->
                StoryboardGroup(gr, branches)
            }
        }
        liveData.addSource(joinTable) {
            val branches = joinTable.value ?: listOf()
            liveData.value = groupRoot.value?.let { gr ->
                StoryboardGroup(gr, branches)
            }
        }
        return liveData
    }

    /**
     * The delete and the inserts commit together or not at all.
     */
    @Transaction
    open fun saveGroup(storyboards: List<StoryboardDetailEntity>) {
        // An empty list returns without touching the database.
        if (storyboards.isEmpty()) return
        // The first entity flagged isGroup is taken as the root, and its id selects the join rows
        // to clear; any later flagged entities are treated like the others.
        val groupId = storyboards.find { it.isGroup }?.id
        if(groupId != null) {
            deleteGroup(groupId)
            // Every passed entity, the root included, is upserted once the old join rows are gone.
            insertStoryboardEntities(storyboards)
        } else {
            // Without a flagged entity nothing is deleted or written; the only effect is a log
            // entry at assert level.
            Timber.wtf("No group found")
        }
    }

    /**
     * The inner joins drop history entries that lack a relation row or a storyboard row; the rest
     * are paged newest first by timestamp.
     */
    @Query("SELECT * from user_storyboard_history INNER JOIN user_storyboard_relations ON user_storyboard_history.storyboard_id = user_storyboard_relations.storyboard_id  INNER JOIN storyboard ON user_storyboard_history.storyboard_id = storyboard.id ORDER BY user_storyboard_history.timestamp DESC")
    abstract fun getHistory(): DataSource.Factory<Int, StoryboardHistoryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHistory(entry: StoryboardHistoryEntity)

    /**
     * This runs synchronously and returns null when the history table is empty.
     */
    @Query("SELECT * from user_storyboard_history ORDER BY user_storyboard_history.timestamp DESC LIMIT 1")
    abstract fun getLastHistoryEntry(): StoryboardHistoryEntity?

    @Query("DELETE FROM user_storyboard_history")
    abstract fun clearHistory()
}
