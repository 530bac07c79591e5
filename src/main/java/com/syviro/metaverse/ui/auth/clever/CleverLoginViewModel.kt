package com.syviro.metaverse.ui.auth.clever

import androidx.lifecycle.LiveData
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.util.addSourceUntilFinal
import com.syviro.metaverse.sdk.util.mediatorLiveDataOf
import com.syviro.metaverse.ui.MainActivity
import javax.inject.Inject

/**
 * Clever sign-in: the Clever page is shown first (CLEVER); the code its redirect carries is then
 * exchanged with the backend (METAVERSE), which ends in SUCCESS or FAILURE.
 */
class CleverLoginViewModel @Inject constructor(
    private val metaRepository: MetaRepository
) : MainActivity.ViewModel() {

    enum class State { CLEVER, METAVERSE, SUCCESS, FAILURE }

    private val _state = mediatorLiveDataOf(State.CLEVER)
    val state: LiveData<State> get() = _state

    var canSetUsername = false
        private set

    fun setCode(code: String?) {
        if (code == null) {
            _state.value = State.FAILURE
            return
        }
        _state.value = State.METAVERSE
        _state.addSourceUntilFinal(metaRepository.loginWithClever(code)) {
            when (it?.status) {
                Status.SUCCESS -> {
                    canSetUsername = it.data == true
                    _state.value = State.SUCCESS
                }
                Status.ERROR -> _state.value = State.FAILURE
                else -> {
                }
            }
        }
    }
}
