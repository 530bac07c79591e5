/*
 * Drives the Microsoft login and turns its outcome into UI events, acting as the callback that the
 * repository's Microsoft login reports to. On success, the account identifier and access token go
 * to the repository's profile merge, and the resulting resources are observed on the UI event
 * source. A true merge result navigates to username setup. A false result, a merge error, a
 * cancel, an MSAL error or a failed launch each pop the login flow.
 */
package com.syviro.metaverse.ui.auth.microsoft

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.util.addSourceUntilFinal
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.repository.api.model.MergeProfileRequest
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.AuthenticationResult
import com.microsoft.identity.client.exception.MsalException
import io.syviro.sdk.Event
import javax.inject.Inject
import timber.log.Timber

class MicrosoftLoginViewModel @Inject constructor(
    private val metaRepository: MetaRepository
) : MainActivity.ViewModel(), AuthenticationCallback {

    companion object {
        private val SCOPE = arrayOf("user.read")
    }

    /**
     * Set before launching and never reset, so later authenticate calls return immediately even if
     * the first launch did not start.
     */
    private var hasAuthenticationBegun = false

    fun authenticate(fragment: Fragment) {
        if (hasAuthenticationBegun) return
        hasAuthenticationBegun = true

        val didLaunch = metaRepository.launchMicrosoftLogin(fragment.requireActivity(), SCOPE, this)
        // A launch that did not start is handled like a user cancel, so the login flow is popped.
        if (!didLaunch) onCancel()
    }

    override fun onSuccess(authenticationResult: AuthenticationResult?) {
        val accessToken = authenticationResult?.accessToken
        // A null result or a null or empty token is routed to onError with no exception, which
        // pops the login flow.
        if (authenticationResult == null || accessToken.isNullOrEmpty()) return onError(null)

        val data = metaRepository.mergeProfiles(
            MergeProfileRequest.Provider.MICROSOFT,
            authenticationResult.account.accountIdentifier.identifier,
            accessToken
        )

        // Only SUCCESS and ERROR produce events; any other status, such as loading, leaves the UI
        // unchanged.
        _uiEvent.addSourceUntilFinal(data, Observer<Resource<Boolean>> { resource ->
            if (resource?.status == Status.SUCCESS) {
                // Example: SUCCESS with data true navigates to the set-username screen, while
                // SUCCESS with data false or null pops loginFlow inclusively.
                val event = when {
                    resource?.data == true -> UiEvent.Navigation(MicrosoftLoginFragmentDirections.toSetUsernameFragment())
                    else -> UiEvent.PopBackstack(R.id.loginFlow, true)
                }
                _uiEvent.value = Event(event)
            } else if (resource?.status == Status.ERROR) {
                _uiEvent.value = Event(UiEvent.PopBackstack(R.id.loginFlow, true))
            }
        })
    }

    override fun onCancel() {
        Timber.d("onCancel()")
        _uiEvent.value = Event(UiEvent.PopBackstack(R.id.loginFlow, true))
    }

    override fun onError(exception: MsalException?) {
        Timber.d(exception, "onError()")
        _uiEvent.value = Event(UiEvent.PopBackstack(R.id.loginFlow, true))
    }

}
