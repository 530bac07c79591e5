package com.syviro.metaverse.sdk.repository

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.Scope
import com.syviro.metaverse.sdk.model.Account
import com.syviro.metaverse.sdk.repository.api.model.LoadUserResponse
import com.syviro.metaverse.sdk.repository.api.model.MergeCleverProfileRequest
import com.syviro.metaverse.sdk.repository.api.model.MergeProfileRequest
import com.syviro.metaverse.sdk.repository.api.model.RegisterUsernameRequest
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MetaRepository {

    /**
     * Must run on the main thread: result.value uses setValue, and withContext returns here to the
     * caller's dispatcher.
     */
    suspend fun loginWithClever(code: String, result: MutableLiveData<Resource<Boolean>>) {
        // Any exception from the call, such as a network failure, becomes null and is reported as
        // ERROR, the same as an unsuccessful response.
        val response = try {
            metaService.mergeCleverProfile(MergeCleverProfileRequest(code, "https://studio.example/landing/auth/login")).await()
        } catch (e: Throwable) {
            null
        }
        val body = response?.body()
        // A successful response with no body also counts as ERROR, because the account cannot be
        // built without id and token.
        if (response?.isSuccessful != true || body == null) {
            result.value = Resource(Status.ERROR)
        } else {
            // The account is cached before the database step, so it is kept even if that step
            // throws.
            metaCache.setAccount(Account(body.id, body.token, null, false))
            withContext(Dispatchers.IO) {
                metaDatabase.userDao().invalidateUser(body.id)
            }
            result.value = Resource(Status.SUCCESS, body.canSetUsername)
        }
    }

    suspend fun mergeProfiles(provider: MergeProfileRequest.Provider, providerId: String, providerSecret: String, result: MutableLiveData<Resource<Boolean>>) {
        val response = try {
            metaService.mergeProfile(MergeProfileRequest(provider, providerId, providerSecret)).await()
        } catch (e: Throwable) {
            null
        }
        val body = response?.body()
        if (response?.isSuccessful != true || body == null) {
            result.value = Resource(Status.ERROR)
        } else {
            metaCache.setAccount(Account(body.id, body.token, null, false))
            withContext(Dispatchers.IO) {
                metaDatabase.userDao().invalidateUser(body.id)
            }
            result.value = Resource(Status.SUCCESS, body.canSetUsername)
        }
    }

    suspend fun registerUsername(username: String, result: MutableLiveData<Resource<Void>>) {
        val response = try {
            metaService.registerUsername(RegisterUsernameRequest(username)).await()
        } catch (e: Throwable) {
            null
        }
        if (response?.isSuccessful != true) {
            result.value = Resource(Status.ERROR)
        } else {
            // SUCCESS is posted before the local update; with no cached account id, the stored
            // username is left unchanged.
            result.value = Resource(Status.SUCCESS)
            metaCache.getAccount().get()?.id?.let {
                withContext(Dispatchers.IO) {
                    metaDatabase.userDao().updateUsername(it, username)
                }
            }
        }
    }

    inner class ResolveUsername(private val username: String, scope: Scope) : NetworkBoundResource<String, LoadUserResponse>(scope) {
        override fun loadFromDb() = metaDatabase.userDao().resolveUsername(username)

        override fun createCall() = metaService.loadUser(username)

        override fun saveCallResult(item: LoadUserResponse) = saveLoadUserResponse(item)

        /**
         * Fetches only when nothing resolves locally, so a stored result is never refreshed.
         */
        override fun shouldFetch(data: String?) = data == null
    }

    object SetGroupIsFavorite : Function<Resource<StoryboardDetailEntity>, Resource<Void>> {
        /**
         * Only the status is kept; the entity payload is dropped.
         */
        override fun apply(resource: Resource<StoryboardDetailEntity>?) = Resource<Void>(resource!!.status)
    }

    private suspend fun onFetchFailed(data: StoryboardDetailEntity) {
        metaDatabase.storyboardDao().setIsFavorite(data.id, data.isFavorite)
    }
}
