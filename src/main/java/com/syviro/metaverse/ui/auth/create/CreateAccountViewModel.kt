/*
 * Validates email and password input for email signup, derives field error messages and whether
 * the signup button is enabled, and runs the signup request. The two input LiveData values feed
 * map transformations. A mediator combines both validity flags with the processing flag. signup
 * reads the current inputs and calls mergeProfiles, and each emission of that result updates the
 * processing flag and may post one UI event.
 */
package com.syviro.metaverse.ui.auth.create

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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

class CreateAccountViewModel @Inject constructor(
    private val metaRepository: MetaRepository
) : MainActivity.ViewModel() {
    val emailAddress = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    val isEmailAddressValid = Transformations.map(emailAddress) {
        // A null email is matched as an empty string, so it counts as invalid.
        Patterns.EMAIL_ADDRESS.matcher(it ?: "").matches()
    }

    val isPasswordValid = Transformations.map(password) {
        (it?.length ?: 0) >= 6
    }

    val emailErrorMessage = Transformations.map(isEmailAddressValid) {
        // The message appears only when validity is explicitly false. Otherwise it is null, which
        // clears the field error.
        if (it == false) {
            "Invalid email"
        } else {
            null
        }
    }

    val passwordErrorMessage = Transformations.map(isPasswordValid) {
        if (it == false) {
            "Must be at least 6 characters long"
        } else {
            null
        }
    }

    private val _isProcessingSignup = MediatorLiveData<Boolean>()
    val isProcessingSignup: LiveData<Boolean> = _isProcessingSignup

    /**
     * A change in any of the three sources recomputes the combined flag from their current values.
     */
    private val _isSignupEnabled = MediatorLiveData<Boolean>().apply {
        addSource(isEmailAddressValid) {
            updateIsSignupEnabled()
        }
        addSource(isPasswordValid) {
            updateIsSignupEnabled()
        }
        addSource(isProcessingSignup) {
            updateIsSignupEnabled()
        }
    }
    val isSignupEnabled: LiveData<Boolean> = _isSignupEnabled

    fun navigateUp() {
        _uiEvent.value = Event(UiEvent.NavigateUp())
    }

    fun login() {
        _uiEvent.value = Event(
            UiEvent.Navigation(CreateAccountFragmentDirections.toLoginFragment())
        )
    }

    fun signup() {
        // Returns silently if either field has never been set. Validity is not checked here and
        // relies on isSignupEnabled gating the button.
        val emailAddress = this.emailAddress.value ?: return
        val password = this.password.value ?: return

        val liveData = metaRepository.mergeProfiles(
            MergeProfileRequest.Provider.EMAIL,
            emailAddress,
            password
        )

        _uiEvent.addSourceUntilFinal(liveData, Observer {
            // LOADING sets true. Any other status, or a null emission, sets false, which lets
            // isSignupEnabled turn back on.
            _isProcessingSignup.value = it?.status == Status.LOADING

            when (it?.status) {
                Status.SUCCESS -> {
                    // When data is true, the user goes to username setup. False or null pops the
                    // whole login flow, including loginFlow itself.
                    _uiEvent.value = if (it.data == true) {
                        Event(UiEvent.Navigation(
                            CreateAccountFragmentDirections.toSetUsernameFragment()
                        ))
                    } else {
                        Event(UiEvent.PopBackstack(R.id.loginFlow, true))
                    }
                }
                // An error only shows a toast, so the user stays on the form and can retry.
                // LOADING posts no event.
                Status.ERROR -> {
                    _uiEvent.value = Event(
                        UiEvent.ToastSpec("Failed to create account")
                    )
                }
            }
        })
    }

    private fun updateIsSignupEnabled() {
        // Both validity flags must be explicitly true, but processing only has to be not true.
        // Before any signup runs, processing is unset, which counts as idle. Example: a valid
        // email with password "abc" gives false.
        _isSignupEnabled.value = isEmailAddressValid.value == true
            && isPasswordValid.value == true
            && isProcessingSignup.value != true
    }
}
