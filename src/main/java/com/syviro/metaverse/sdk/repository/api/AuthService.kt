package com.syviro.metaverse.sdk.repository.api

import com.syviro.metaverse.sdk.repository.api.model.RegisterAccountResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.POST

/**
 * API methods for interacting with the "auth" server
 */
interface AuthService {
    /**
     * Initializes a stub account
     * @return A stub [RegisterAccountResponse] object
     */
    @POST("/auth/user/initialize")
    fun initializeStubAccount(): Deferred<Response<RegisterAccountResponse>>
}
