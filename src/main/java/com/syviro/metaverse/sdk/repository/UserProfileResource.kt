/*
 * Builds a User from the cached user row plus that user's storyboards, and fetches the user by
 * identifier when nothing is cached or the row is over an hour old. The identifier is either the
 * id itself or a value the DAO resolves to an id. The third User argument is true when the row's
 * id equals accountId.
 */
package com.syviro.metaverse.sdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.syviro.metaverse.sdk.Scope
import com.syviro.metaverse.sdk.model.User
import com.syviro.metaverse.sdk.repository.api.model.LoadUserResponse
import com.syviro.metaverse.sdk.util.mutableLiveDataOf
import kotlinx.coroutines.Deferred
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

internal class UserProfileResource(
    private val repository: MetaRepository,
    private val isId: Boolean,
    private val identifier: String,
    private val accountId: String?,
    scope: Scope
) : NetworkBoundResource<User, LoadUserResponse>(scope) {

    override fun loadFromDb(): LiveData<User?> {
        val userId = if (isId) {
            identifier
        } else {
            // The lookup runs once when loadFromDb is called. If no id is found, the result is a
            // fixed null value, which shouldFetch turns into a network load.
            repository.metaDatabase.userDao().getUserId(identifier) ?: return mutableLiveDataOf(null)
        }
        return repository.metaDatabase.runInTransaction(Callable {
            val userLiveData = repository.metaDatabase.userDao().getUser(userId)
            val storyboardsLiveData = repository.metaDatabase.storyboardDao().getForUser(userId)
            MediatorLiveData<User?>().apply {
                // Rebuilds the User from the latest values. A missing user row yields null, and
                // storyboards not yet loaded count as an empty list.
                val fn: () -> Unit = {
                    value = userLiveData.value?.let {
                        User(
                            it,
                            storyboardsLiveData.value.orEmpty(),
                            it.id == accountId
                        )
                    }
                }
                addSource(userLiveData) { fn() }
                // Storyboards read before the user row would give null for a user that is there,
                // and that first value decides whether the user is fetched again.
                addSource(storyboardsLiveData) { if (userLiveData.value != null) fn() }
            }
        })
    }

    override fun shouldFetch(data: User?): Boolean {
        Timber.d("database user=%s", data)
        // Only the user row's age counts; the storyboards never decide whether a fetch happens.
        return data == null || data.user.isOlderThan(1L, TimeUnit.HOURS)
    }

    override fun createCall(): Deferred<Response<LoadUserResponse>> {
        // The identifier is sent exactly as given, whether or not isId is set.
        return repository.metaService.loadUser(identifier)
    }

    override fun saveCallResult(item: LoadUserResponse?) {
        repository.saveLoadUserResponse(item)
    }
}
