/*
 * Sends a profile edit (an optional image part and an optional byline) through the network-bound
 * resource flow. It always fetches by calling editProfile, stores the returned user through
 * saveLoadUserResponse, and observes the cached row for userId.
 */
package com.syviro.metaverse.sdk.repository

import androidx.lifecycle.LiveData
import com.syviro.metaverse.sdk.Scope
import com.syviro.metaverse.sdk.repository.api.model.LoadUserResponse
import com.syviro.metaverse.sdk.store.model.UserEntity
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

internal class EditProfileResource(
    private val repository: MetaRepository,
    private val userId: String,
    private val profileImageFileWrapper: MultipartBody.Part?,
    private val bylineWrapper: RequestBody?,
    scope: Scope
) : NetworkBoundResource<UserEntity, LoadUserResponse>(scope) {

    override fun loadFromDb(): LiveData<UserEntity?> {
        return repository.metaDatabase.userDao().getUser(userId)
    }

    /**
     * Returns true whatever is cached, so every instance sends the edit request; otherwise the
     * change would never be sent.
     */
    override fun shouldFetch(data: UserEntity?): Boolean {
        return true
    }

    override fun createCall(): Deferred<Response<LoadUserResponse>> {
        // Both parts may be null and are passed as they are; userId is only used to read the
        // cached row.
        return repository.metaService.editProfile(
            profileImageFileWrapper,
            bylineWrapper
        )
    }

    override fun saveCallResult(item: LoadUserResponse?) {
        repository.saveLoadUserResponse(item)
    }
}
