/*
 * Loads a storyboard group and its storyboards from the cache. It refreshes them through loadGroup
 * when the group is absent, more than an hour old, or holds no storyboards. The response is
 * flattened into one list of detail entities: the group first, flagged isGroup, then each
 * storyboard. The whole list is saved with a single saveGroup call.
 */
package com.syviro.metaverse.sdk.repository

import androidx.lifecycle.LiveData
import com.syviro.metaverse.sdk.Scope
import com.syviro.metaverse.sdk.repository.api.model.LoadGroupResponse
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.sdk.store.model.StoryboardGroup
import kotlinx.coroutines.Deferred
import retrofit2.Response
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.TimeUnit

internal class StoryboardGroupResource(
    private val repository: MetaRepository,
    private val groupId: String,
    scope: Scope
) : NetworkBoundResource<StoryboardGroup, LoadGroupResponse>(scope) {

    override fun loadFromDb(): LiveData<StoryboardGroup?> {
        return repository.metaDatabase.storyboardDao().getGroup(groupId)
    }

    override fun shouldFetch(data: StoryboardGroup?): Boolean {
        // An empty storyboard list triggers a fetch even for a fresh row, so a group that really
        // has no storyboards is requested again on every load.
        return data == null || data.isOlderThan(1L, TimeUnit.HOURS) || data.storyboards.isEmpty()
    }

    override fun createCall(): Deferred<Response<LoadGroupResponse>> {
        return repository.metaService.loadGroup(groupId)
    }

    override fun saveCallResult(item: LoadGroupResponse?) {
        item?.let {
            // The capacity of 1 + size fits the group entry plus every summary; four storyboards
            // give 1 + 4 = 5.
            val entities = ArrayList<StoryboardDetailEntity>(1 + it.storyboards.size).apply {
                add(with(repository) { StoryboardDetailEntity.build(it.group) }.apply {
                    // This flag is the only thing that marks the group's own entry apart from its
                    // storyboard entries in the saved list.
                    isGroup = true
                })
                for (summary in it.storyboards) {
                    add(with(repository) { StoryboardDetailEntity.build(summary) })
                }
            }
            Timber.d("item=%s", item)
            Timber.d("entities=%s", entities.joinToString())
            repository.metaDatabase.storyboardDao().saveGroup(entities)
        }
    }
}
