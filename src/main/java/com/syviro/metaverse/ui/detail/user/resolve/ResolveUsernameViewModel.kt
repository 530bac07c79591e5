/*
 * Turns a username into a user id through the repository. Once the lookup succeeds, it emits one
 * navigation event: to the own-profile screen when the id is the signed-in account's, otherwise to
 * that user's profile with a toolbar. Writing username restarts the lookup through the switchMap
 * behind userId.
 */
package com.syviro.metaverse.ui.detail.user.resolve

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.NavDirections
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.util.addSourceUntilFinal
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import io.syviro.sdk.Event
import javax.inject.Inject

class ResolveUsernameViewModel @Inject constructor(
    private val metaRepository: MetaRepository
) : MainActivity.ViewModel() {

    val username = MutableLiveData<String>()

    /**
     * A null username maps to no source, so userId gets no new result until a name is set.
     */
    val userId: LiveData<Resource<String>> = Transformations.switchMap(username) {
        it?.let(metaRepository::resolveUsername)
    }

    init {
        // Left at the first final result: the stored row it reads may be written again, and a
        // second navigation from a screen already left fails.
        _uiEvent.addSourceUntilFinal(userId) {
            // Loading and error results emit nothing; only a success navigates.
            if (it?.status == Status.SUCCESS) {
                // With no signed-in account the current id is null, so any non-null resolved id
                // takes the other-user branch.
                val navDirections: NavDirections = if (it.data == getCurrentUserId()) {
                    ResolveUsernameFragmentDirections.toSelfProfileFragment().setPage(2)
                } else {
                    ResolveUsernameFragmentDirections
                        .toProfileFragment(it.data!!, null)
                        .setHasToolbar(true)
                }
                _uiEvent.value = Event(UiEvent.Navigation(navDirections))
            }
        }
    }

    /**
     * Null when no account is signed in.
     */
    fun getCurrentUserId(): String? = metaRepository.currentAccount?.id
}
