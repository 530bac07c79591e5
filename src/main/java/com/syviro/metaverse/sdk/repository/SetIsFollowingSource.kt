/*
 * Follows or unfollows a user, changing the cached user row before the service call and restoring
 * it if the call fails. shouldFetch keeps the row it sees in originalDatabaseValue. When the flag
 * differs, it writes an updated copy from a background IO coroutine, and onFetchFailed writes the
 * kept row back unchanged. The response has no body to store.
 */
package com.syviro.metaverse.sdk.repository

import androidx.lifecycle.LiveData

import com.syviro.metaverse.sdk.Scope
import com.syviro.metaverse.sdk.store.model.UserEntity

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

import retrofit2.Response

class SetIsFollowingSource(
    private val repository: MetaRepository,
    private val userId: String,
    private val isFollowing: Boolean,
    scope: Scope
) : NetworkBoundResource<UserEntity, Void>(scope) {

    var originalDatabaseValue: UserEntity? = null

    override fun loadFromDb(): LiveData<UserEntity?> {
        return repository.metaDatabase.userDao().getUser(userId)
    }

    override fun shouldFetch(data: UserEntity?): Boolean {
        originalDatabaseValue = data
        val shouldFetch = (data?.isOlderThan(1, TimeUnit.HOURS) ?: true)
                || (data?.isFollowing != isFollowing)
        // The extra flag check stops a stale row that already matches from having its follower
        // count shifted again.
        if (shouldFetch && data != null && data.isFollowing != isFollowing) {
            repository.scope.IO.launch {
                // For example, 10 followers becomes 11 when following and 9 when unfollowing.
                val followerCount = data.numFollowers + (if (isFollowing) 1 else -1)
                repository.metaDatabase.userDao().update(
                    data.copy(
                        numFollowers = followerCount,
                        isFollowing = isFollowing
                    )
                )
            }
        }

        return shouldFetch
    }

    override fun createCall(): Deferred<Response<Void>> {
        // can be either a follow or unfollow call
        return if (isFollowing) {
            repository.metaService.followUser(userId)
        } else {
            repository.metaService.unfollowUser(userId)
        }
    }

    override fun saveCallResult(item: Void?) {}

    /**
     * The kept row is written back whole, undoing both the follow flag and the count change.
     */
    override fun onFetchFailed() {
        originalDatabaseValue?.let {
            repository.scope.IO.launch {
                repository.metaDatabase.userDao().update(it)
            }
        }
    }
}
