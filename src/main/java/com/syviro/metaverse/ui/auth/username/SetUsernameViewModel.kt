/*
 * Backs the username screen: username holds the entered text, and each change is mapped through
 * switchMap with a 500 ms interval into a repository availability check. canRegister is recomputed
 * from the latest availability result and registration state. Registration results become UI
 * events that pop the login flow on success or show a toast on error. The register method reads
 * username.value with an assertion, so it needs a value set first.
 */
package com.syviro.metaverse.ui.auth.username

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.util.addSourceForValue
import com.syviro.metaverse.sdk.isFinal
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.util.switchMap
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import io.syviro.sdk.Event
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SetUsernameViewModel @Inject constructor(
    private val metaRepository: MetaRepository
) : MainActivity.ViewModel() {

    val username = MutableLiveData<String>()
    /**
     * Null or names shorter than 4 characters yield null instead of a repository call; for
     * example, "abc" triggers no check, while "abcd" does.
     */
    val isUsernameAvailable: LiveData<Resource<Boolean>> = username.switchMap(500, TimeUnit.MILLISECONDS) {
        if (it != null && it.length >= 4) metaRepository.checkUsername(it) else null
    }

    private val registerState = MediatorLiveData<Resource<Void>>()

    private val _canRegister = MediatorLiveData<Boolean>()
    val canRegister: LiveData<Boolean>
        get() = _canRegister

    init {
        // Both sources ignore their emitted value and recompute from the stored values, so a
        // change in either one re-evaluates canRegister.
        _canRegister.addSource(isUsernameAvailable) { updateCanRegister() }
        _canRegister.addSource(registerState) { updateCanRegister() }

        _uiEvent.addSource(registerState) { resource ->
            if (resource?.status == Status.SUCCESS) {
                _uiEvent.value = Event(UiEvent.PopBackstack(R.id.loginFlow))
            } else if (resource?.status == Status.ERROR) {
                _uiEvent.value = Event(UiEvent.ToastSpec("Failed to set username"))
            }
        }
    }

    fun register() {
        // Throws a NullPointerException if username has never been set.
        val data = metaRepository.registerUsername(username.value!!)

        // Each call adds its own registration LiveData, forwards every value unchanged, and
        // removes that source once a final resource arrives.
        registerState.addSourceForValue(data) {
            if (it.isFinal()) registerState.removeSource(data)
            it
        }
    }

    private fun updateCanRegister() {
        val isUsernameAvailableResource = isUsernameAvailable.value
        val registerResource = registerState.value

        // Example: a SUCCESS check with data true and no registration in progress gives true; a
        // taken name (data false) or a LOADING registration gives false.
        _canRegister.value = isUsernameAvailableResource?.status == Status.SUCCESS
                && isUsernameAvailableResource?.data == true
                && registerResource?.status != Status.LOADING
    }


}
