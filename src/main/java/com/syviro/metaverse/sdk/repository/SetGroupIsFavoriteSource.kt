/*
 * Sets or clears a favorite flag on the storyboard row keyed by groupId. The row is changed
 * locally before the service call. shouldFetch records the row it receives and writes the
 * requested flag from a background IO coroutine, and onFetchFailed writes the recorded flag back.
 * The call returns no body, so nothing is saved on success.
 */
package com.syviro.metaverse.sdk.repository

import androidx.lifecycle.LiveData

import com.syviro.metaverse.sdk.Scope
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

import retrofit2.Response

class SetGroupIsFavoriteSource(
    private val repository: MetaRepository,
    private val groupId: String,
    private val isFavorite: Boolean,
    scope: Scope
) : NetworkBoundResource<StoryboardDetailEntity, Void>(scope) {

    private var originalDatabaseData: StoryboardDetailEntity? = null

    override fun loadFromDb(): LiveData<StoryboardDetailEntity?> {
        return repository.metaDatabase.storyboardDao().getStoryboardDetail(groupId)
    }

    override fun shouldFetch(data: StoryboardDetailEntity?): Boolean {
        originalDatabaseData = data
        // A missing row or one older than an hour always fetches. Otherwise only a differing flag
        // fetches, so a fresh row that already holds the wanted value makes no call.
        val shouldFetch =
            (data?.isOlderThan(1, TimeUnit.HOURS) ?: true)
                    || (data?.isFavorite != isFavorite)

        if (shouldFetch && data != null) {
            repository.scope.IO.launch {
                repository.metaDatabase.storyboardDao().setIsFavorite(data.id, isFavorite)
            }
        }

        return shouldFetch
    }

    override fun createCall(): Deferred<Response<Void>> {
        return if (isFavorite) {
            repository.metaService.addStoryboardToFavorites(groupId)
        } else {
            repository.metaService.removeStoryboardToFavorites(groupId)
        }
    }

    override fun saveCallResult(item: Void?) {
        // do nothing
    }

    /**
     * Restores the flag from the last row passed to shouldFetch; if that row was null, nothing is
     * restored.
     */
    override fun onFetchFailed() {
        originalDatabaseData?.let {
            repository.scope.IO.launch {
                repository.metaDatabase.storyboardDao().setIsFavorite(it.id, it.isFavorite)
            }
        }
    }
}
