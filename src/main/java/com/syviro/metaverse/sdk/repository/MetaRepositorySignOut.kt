/*
 * Signs the user out by clearing the local database and cached account and logging out of
 * Facebook, Google and each listed Microsoft account. It then awaits cookie clearing, requests a
 * stub account on the main thread and posts SUCCESS or ERROR to result.
 */
package com.syviro.metaverse.sdk.repository

import androidx.lifecycle.MutableLiveData
import com.facebook.login.LoginManager
import com.syviro.metaverse.sdk.model.Account
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MetaRepository.signOutSteps(
    clearCookiesResult: Deferred<Boolean>,
    result: MutableLiveData<Status>
) {
    metaDatabase.clearAllTables()
    metaCache.clearAccount()

    // Signing out from Facebook and Google clients
    LoginManager.getInstance().logOut()
    // Google sign-out is awaited only when a last signed-in account exists.
    if (GoogleSignIn.getLastSignedInAccount(application) != null) {
        googleSignInClient.signOut().toDeferred().await()
    }
    microsoftSignInClient.getAccounts()?.forEach {
        microsoftSignInClient.removeAccount(it)
    }
    LoginManager.getInstance().logOut()

    // Wait until all cookies are cleared
    clearCookiesResult.await()

    // Initialize an account for stub user
    withContext(Dispatchers.Main) {
        // Any thrown error or unsuccessful response becomes null, so the stub request never throws
        // out of this block.
        val account = try {
            authService.initializeStubAccount().await()
        } catch (ignore: Throwable) {
            null
        }?.takeIf { it.isSuccessful }?.body()
        // A missing body or id yields ERROR; otherwise the stub account is cached with its flag
        // true before SUCCESS.
        val status = if (account?.id == null) {
            Status.ERROR
        } else {
            metaCache.setAccount(
                Account(
                    account.id,
                    account.token,
                    account.suggestedUsername,
                    true
                )
            )
            Status.SUCCESS
        }
        result.value = status
    }
}
