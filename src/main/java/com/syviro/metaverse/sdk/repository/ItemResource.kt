/*
 * Serves one inventory item by id from the local cache. It refetches the item when it is missing
 * or over an hour old and stores the response as an ItemEntity.
 */
package com.syviro.metaverse.sdk.repository

import androidx.lifecycle.LiveData
import com.syviro.metaverse.sdk.Scope
import com.syviro.metaverse.sdk.repository.api.model.Item
import com.syviro.metaverse.sdk.store.model.ItemEntity
import kotlinx.coroutines.Deferred
import retrofit2.Response
import java.util.concurrent.TimeUnit

internal class ItemResource(
    private val repository: MetaRepository,
    private val id: String,
    scope: Scope
) : NetworkBoundResource<ItemEntity, Item>(scope) {

    override fun loadFromDb(): LiveData<ItemEntity?> {
        return repository.metaDatabase.userDao().getItem(id)
    }

    override fun shouldFetch(data: ItemEntity?): Boolean {
        return data == null || data.isOlderThan(1L, TimeUnit.HOURS)
    }

    override fun createCall(): Deferred<Response<Item>> {
        return repository.metaService.loadInventoryItem(id)
    }

    override fun saveCallResult(item: Item?) {
        // A null body saves nothing and leaves the cached row unchanged. ItemEntity.build runs
        // inside with(repository), so it has the repository as its receiver.
        item?.let {
            repository.metaDatabase.userDao().insertItems(listOf(with(repository) { ItemEntity.build(it) }))
        }
    }
}
