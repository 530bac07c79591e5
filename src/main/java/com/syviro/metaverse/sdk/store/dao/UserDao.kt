/*
 * Room DAO for cached users, the follow graph and the current user's item inventory. Writes upsert
 * by primary key. setUserFollowing, setUserFollowers and setInventory each replace a whole set
 * inside one transaction by clearing old rows and inserting new ones. Clearing fetched_at, as
 * invalidateUser and updateUsername do, marks a cached user row as stale.
 */
package com.syviro.metaverse.sdk.store.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.syviro.metaverse.sdk.store.model.ItemEntity
import com.syviro.metaverse.sdk.store.model.UserEntity
import com.syviro.metaverse.sdk.store.model.UserFollowingRelationsEntity
import com.syviro.metaverse.sdk.store.model.UserStoryboardRelationsEntity

@Dao
abstract class UserDao {
    /**
     * REPLACE makes this an upsert keyed on the user id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(user: UserEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUsers(users: List<UserEntity> )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertItems(items: List<ItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUserStoryboardRelations(relations: List<UserStoryboardRelationsEntity>)

    @Query("SELECT * from users WHERE id = :userId")
    abstract fun getUser(userId: String) :LiveData<UserEntity?>

    @Query("SELECT * from users WHERE username = :username")
    abstract fun getUserByUsername(username: String) :LiveData<UserEntity?>

    /**
     * This is synchronous and returns null when nothing matches; SQLite LIKE compares ASCII
     * letters case-insensitively.
     */
    @Query("SELECT id FROM users WHERE username LIKE :username")
    abstract fun getUserId(username: String): String?

    @Query("UPDATE users SET username = :username, fetched_at = NULL WHERE id = :id")
    abstract fun updateUsername(id: String, username: String)

    /**
     * Looks up the id of the user with the given @username in the local DB
     */
    @Query("SELECT id FROM users WHERE username LIKE :username")
    abstract fun resolveUsername(username: String): LiveData<String?>

    /**
     * Used to set cached fetchedAt info to NULL, forcing refetch from server
     */
    @Query("UPDATE users SET fetched_at = NULL WHERE id = :id")
    abstract fun invalidateUser(id: String)

    /**
     * count comes from item_counts, and the inner join leaves out items that have no count row.
     */
    @Query("SELECT *,item_counts.count from items INNER JOIN item_counts ON items.id = item_counts.item_id")
    abstract fun getInventory(): LiveData<List<ItemEntity>>

    @Query("SELECT *,item_counts.count from items INNER JOIN item_counts ON items.id = item_counts.item_id WHERE items.id = :id")
    abstract fun getItem(id: String): LiveData<ItemEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertFollowing(relations: List<UserFollowingRelationsEntity>)

    /**
     * Deletes rows where the subject is the follower, which is the subject's following list.
     */
    @Query("DELETE FROM user_following WHERE follower_user_id = :subjectUserId")
    protected abstract fun clearAllFollowing(subjectUserId: String)

    /**
     * Deletes rows where the user is the one followed, which is that user's follower list.
     */
    @Query("DELETE FROM user_following WHERE following_user_id = :followingUserId")
    protected abstract fun clearAllFollowed(followingUserId: String)

    /**
     * The old relations are cleared, the users are upserted, and then new join rows are written.
     * For example, if A follows [B, C], the rows A→B and A→C are written, and an earlier A→D row
     * is gone.
     */
    @Transaction
    open fun setUserFollowing(subjectUserId: String, users: List<UserEntity>) {
        clearAllFollowing(subjectUserId)
        insertUsers(users)
        val joins = users.map {
            UserFollowingRelationsEntity(followerUserId = subjectUserId, followingUserId = it.id)
        }

        insertFollowing(joins)
    }

    /**
     * This mirrors setUserFollowing with the direction reversed. For example, if A's followers are
     * [B], the only row left for A as the followed user is B→A.
     */
    @Transaction
    open fun setUserFollowers(followingUserId: String, users: List<UserEntity>) {
        clearAllFollowed(followingUserId)
        insertUsers(users)
        val joins = users.map {
            UserFollowingRelationsEntity(followerUserId = it.id, followingUserId = followingUserId)
        }

        insertFollowing(joins)
    }

    /**
     * Only item_counts rows are deleted, and the comparison is strict.
     */
    @Query("DELETE FROM item_counts WHERE timestamp < :timestamp")
    protected abstract fun clearAllItemsOlderThan(timestamp: Long)

    // Every item is stamped with the current time before it is inserted; afterwards all entries
    // older than that timestamp are cleared, so only the passed in set remains.
    @Transaction
    open fun setInventory(items: List<ItemEntity>) {
        val now = System.currentTimeMillis()
        // The timestamp is set on the caller's own objects.
        items.forEach { it.timestamp = now }
        insertItems(items)
        // Rows stamped with exactly now survive the strict less-than comparison; a row stamped now
        // minus 1 is deleted.
        clearAllItemsOlderThan(now)
    }
}
