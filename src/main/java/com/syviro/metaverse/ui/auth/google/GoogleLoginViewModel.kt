/*
 * Runs Google sign-in from inside a view model. Creating it posts a StartActivity event with the
 * Google sign-in intent. The result returns through onActivityResult under the same request code.
 * The account's id and ID token go to mergeProfiles, and its result becomes a navigation,
 * back-stack pop or toast event on _uiEvent. Every outcome reaches the UI as an Event set on
 * _uiEvent; the view model never calls the screen directly.
 */
package com.syviro.metaverse.ui.auth.google

import android.content.Intent

import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.repository.api.model.MergeProfileRequest
import com.syviro.metaverse.sdk.util.addSourceUntilFinal
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task

import io.syviro.sdk.Event

import javax.inject.Inject

class GoogleLoginViewModel @Inject constructor(
        private val googleSignInClient: GoogleSignInClient,
        private val metaRepository: MetaRepository
): MainActivity.ViewModel() {

    /**
     * Links the intent launched in init to its result in onActivityResult; results under any other
     * code are ignored there.
     */
    private object RequestCode {
        const val GOOGLE_SIGN_IN = 1
    }

    /**
     * Runs once per view model instance, so sign-in starts as soon as the view model is created,
     * with no user action.
     */
    init {
        _uiEvent.value = Event(
                UiEvent.StartActivity(
                        googleSignInClient.signInIntent,
                        RequestCode.GOOGLE_SIGN_IN
                )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RequestCode.GOOGLE_SIGN_IN -> {
                GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener(::handleSignInResult)
            }
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        // A failed task throws from getResult(), so only read it on success
        val account = if (completedTask.isSuccessful) completedTask.result else null
        val idToken = account?.idToken
        val gid = account?.id

        // The merge request needs both id and ID token. If either is null, the flow falls through
        // to the same toast as a failed task.
        if (completedTask.isSuccessful && gid != null && idToken != null) {
            _uiEvent.addSourceUntilFinal(
                    metaRepository.mergeProfiles(MergeProfileRequest.Provider.GOOGLE, gid, idToken)
            ) { resource ->
                when (resource?.status) {
                    // Only SUCCESS and ERROR act here; a loading or null resource is ignored, so
                    // this screen shows no progress state.
                    Status.SUCCESS -> {
                        // Comparing with true treats a null payload as a returning user, who then
                        // leaves the login flow.
                        val isFirstAuth = resource.data == true

                        _uiEvent.value = if (isFirstAuth) {
                            Event(UiEvent.Navigation(GoogleLoginFragmentDirections.toSetUsernameFragment()))
                        } else {
                            // Returning users skip username setup, and the back stack is popped at
                            // the loginFlow destination.
                            Event(UiEvent.PopBackstack(R.id.loginFlow, true))
                        }
                    }
                    // An error is reported the same way as a failed sign-in task.
                    Status.ERROR -> {
                        _uiEvent.value = Event(UiEvent.ToastSpec("Failed to sign in"))
                    }
                    else -> {}
                }
            }
        } else {
            _uiEvent.value = Event(UiEvent.ToastSpec("Failed to sign in"))
        }
    }
}
