/*
 * Loads one storyboard's detail from the cache and fetches its preview from the service when
 * needed. The preview is stored as a detail entity. Success depends on both the HTTP status and
 * the body's own isSuccess flag.
 */
package com.syviro.metaverse.sdk.repository

import androidx.lifecycle.LiveData
import com.syviro.metaverse.sdk.Scope
import com.syviro.metaverse.sdk.repository.api.model.StoryboardSummary
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import kotlinx.coroutines.Deferred
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class StoryboardSummaryResource(
    private val repository: MetaRepository,
    private val id: String,
    private val forceRefresh: Boolean,
    scope: Scope
) : NetworkBoundResource<StoryboardDetailEntity, StoryboardSummary>(scope) {

    override fun loadFromDb(): LiveData<StoryboardDetailEntity?> {
        return repository.metaDatabase.storyboardDao().getStoryboardDetail(id)
    }

    override fun shouldFetch(data: StoryboardDetailEntity?): Boolean {
        // Fetches when forced, when nothing is cached, when the row is older than one hour, or
        // when it lacks a shareUrl; a missing shareUrl refetches even a fresh row.
        return forceRefresh || data == null || data.isOlderThan(1L, TimeUnit.HOURS) || data.shareUrl == null
    }

    override fun createCall(): Deferred<Response<StoryboardSummary>> {
        return repository.metaService.loadStoryboardPreview(id)
    }

    override fun isSuccess(response: Response<StoryboardSummary>): Boolean {
        if (response.isSuccessful) {
            val summary = response.body()
            // A 2xx response with no body counts as success. A body whose isSuccess is false
            // counts as failure despite the 2xx status.
            return summary == null || summary.isSuccess
        }
        return false
    }

    override fun saveCallResult(item: StoryboardSummary?) {
        item?.let {
            // A null item skips saving, so the cached detail stays as it was.
            val entity = with(repository) { StoryboardDetailEntity.build(it) }
            Timber.d("inserting [%s]", entity)
            repository.metaDatabase.storyboardDao().insertStoryboardEntities(entity)
        }
    }
}
