package com.syviro.metaverse.sdk.repository.api

import com.syviro.metaverse.sdk.model.Account
import com.syviro.metaverse.sdk.store.MetaCache
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class MetaAuthenticator @Inject constructor(
    private val authService: AuthService,
    private val metaCache: MetaCache
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? = synchronized(this) {
        if (response.priorResponse()?.code() == 401) {
            return@synchronized null
        }
        val sentToken = response.request().header("Authorization")
        runBlocking {
            // A null result tells OkHttp to stop retrying and return the challenge response; that
            // happens whenever no new token is obtained or the retried request was rejected again.
            // A token cached after this request was sent, by another failed request or a sign-in,
            // is used instead of a new stub account.
            (metaCache.account.get()?.authToken?.takeIf { it != sentToken }
                ?: initializeStubAccount()?.authToken)?.run {
                // We have a re-initialized Account. Use its auth token to perform the current request.
                response
                    .request()
                    .newBuilder()
                    .header("Authorization", this)
                    .build()
            }
        }
    }

    /**
     * Initializes a stub [Account]
     */
    suspend fun initializeStubAccount(): Account? {
        // Exceptions from the call are caught here, so callers get null instead.
        return kotlin.runCatching {
            authService.initializeStubAccount().await()
        }.map { response ->
            val body = response.body()
            // An account is built and cached only on success with an id present; otherwise nothing
            // is cached.
            return@map if (response.isSuccessful && body?.id != null) {
                Account(
                    body.id,
                    body.token,
                    body.suggestedUsername,
                    true
                ).also { account ->
                    metaCache.setAccount(account)
                }
            } else {
                null
            }
        }.getOrNull()
    }
}
