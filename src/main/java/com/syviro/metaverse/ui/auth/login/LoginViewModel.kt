/*
 * Backs the login form. The text fields feed length checks, and the checks feed error messages. A
 * mediator combines both checks with the processing flag into isLoginEnabled. login sends the
 * credentials to mergeProfiles as an EMAIL provider request. It turns each resource into a
 * processing flag plus a navigation, back-stack or toast event.
 */
package com.syviro.metaverse.ui.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.repository.api.model.MergeProfileRequest
import com.syviro.metaverse.sdk.util.addSourceUntilFinal
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent

import io.syviro.sdk.Event

import javax.inject.Inject

class LoginViewModel @Inject constructor(
        private val metaRepository: MetaRepository
): MainActivity.ViewModel() {

    val emailAddress = MutableLiveData<String?>()

    val password = MutableLiveData<String?>()

    /**
     * Checks length only: "abcd" (4) passes and "abc" fails. A null value counts as length 0.
     */
    val isEmailAddressValid = Transformations.map(emailAddress) { (it?.length ?: 0) >= 4 }

    val isPasswordValid = Transformations.map(password) { (it?.length ?: 0) >= 6 }

    /**
     * Gives a message only when the check has run and failed. Until emailAddress gets a value, the
     * map has none, so an untouched field shows no error.
     */
    val emailErrorMessage = Transformations.map(isEmailAddressValid) {
        if (it == false) "Invalid email or username" else null
    }

    val passwordErrorMessage = Transformations.map(isPasswordValid) {
        if (it == false) "Must be at least 6 characters long" else null
    }

    private val _isProcessingLogin = MediatorLiveData<Boolean>()
    val isProcessingLogin: LiveData<Boolean> get() = _isProcessingLogin

    /**
     * Recomputed when any of its three sources emits. Before input arrives it has no value, which
     * is not true, so login is not enabled.
     */
    private val _isLoginEnabled = MediatorLiveData<Boolean>().apply {
        addSource(isEmailAddressValid) { updateIsLoginEnabled() }
        addSource(isPasswordValid) { updateIsLoginEnabled() }
        addSource(isProcessingLogin) { updateIsLoginEnabled() }
    }
    val isLoginEnabled: LiveData<Boolean> get() = _isLoginEnabled

    fun navigateUp() {
        _uiEvent.value = Event(UiEvent.NavigateUp())
    }

    fun login() {
        // Returns silently when either field was never set.
        val email = emailAddress.value ?: return
        val password = password.value ?: return

        // Each resource sets the processing flag to status == LOADING. Login is disabled while the
        // request runs and enabled again after SUCCESS or ERROR.
        _uiEvent.addSourceUntilFinal(metaRepository.mergeProfiles(
                MergeProfileRequest.Provider.EMAIL,
                email,
                password
        )) { resource ->
            _isProcessingLogin.value = resource?.status == Status.LOADING
            if (resource?.status == Status.SUCCESS) {
                // A null data payload counts as a returning user.
                val isFirstAuth = resource.data == true
                _uiEvent.value = if (isFirstAuth) {
                    Event(UiEvent.Navigation(LoginFragmentDirections.toSetUsernameFragment()))
                } else {
                    Event(UiEvent.PopBackstack(R.id.loginFlow, true))
                }
            } else if (resource?.status == Status.ERROR) {
                _uiEvent.value = Event(UiEvent.ToastSpec("Failed to log in"))
            }
        }
    }

    /**
     * Example: valid email, valid password and processing unset gives true; with processing true
     * the result is false.
     */
    private fun updateIsLoginEnabled() {
        _isLoginEnabled.value = (isEmailAddressValid.value == true
                && isPasswordValid.value == true
                && isProcessingLogin.value != true)
    }
}
