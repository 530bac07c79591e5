/*
 * Links the signed-in Facebook account to the app profile, starting as soon as the view model is
 * built. It asks the Graph API for the user's email and reads the current Facebook profile,
 * waiting for it if none is cached. The two statuses are merged into one. While loading it shows a
 * message, and on error it sends a toast. On success it calls the repository merge with the access
 * token and profile id. The merge result then updates the message again and ends in navigation,
 * either to username setup or back out of the login flow.
 */
package com.syviro.metaverse.ui.auth.facebook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.isFinal
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.repository.api.model.MergeProfileRequest
import com.syviro.metaverse.sdk.util.addSourceUntilFinal
import com.syviro.metaverse.sdk.util.mediatorLiveDataOf
import com.syviro.metaverse.sdk.util.mutableLiveDataOf
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import io.syviro.sdk.Event
import javax.inject.Inject
import timber.log.Timber

class FacebookLoginViewModel @Inject constructor(
    private val metaRepository: MetaRepository
) : MainActivity.ViewModel() {

    /**
     * Both the profile phase and the merge phase feed this one mediator, so the second phase's
     * messages replace the first's.
     */
    private val _message = MediatorLiveData<String>()
    val message: LiveData<String> = _message

    init {
        val accessToken = AccessToken.getCurrentAccessToken()
        val email = loadFacebookEmail(accessToken)
        val profile = loadFacebookProfile()
        val profileResult =
            mediatorLiveDataOf<Resource<Nothing>>(Resource(Status.LOADING)).apply {
                // Combines the email and profile statuses into a single one
                val observer = {
                    val emailValue = email.value
                    val profileValue = profile.value
                    Timber.d("email=%s, profile=%s", emailValue, profileValue)
                    val statuses = listOf(emailValue?.status, profileValue?.status)
                    if (statuses.any { it === Status.ERROR }) {
                        // ERROR takes priority over LOADING. For example, email ERROR with profile
                        // LOADING gives ERROR at once, without waiting for the profile.
                        value = Resource(Status.ERROR)
                    } else if (statuses.any { it === Status.LOADING }) {
                        value = Resource(Status.LOADING)
                    } else if (statuses.all { it === Status.SUCCESS }) {
                        value = Resource(Status.SUCCESS)
                    }
                    if (value.isFinal()) {
                        // Once the combined value is final, both inputs are detached, so later
                        // changes to them cannot change the outcome.
                        removeSource(email)
                        removeSource(profile)
                    }
                }
                // Both sources run the same observer, so the status is recomputed from both
                // current values whichever one changes.
                addSource(email) { observer() }
                addSource(profile) { observer() }
            }
        _message.addSourceUntilFinal(profileResult) {
            when (it?.status) {
                Status.LOADING -> {
                    _message.value = "Loading profile..."
                }
                Status.ERROR -> {
                    _uiEvent.value = Event(UiEvent.ToastSpec("Error fetching profile"))
                }
                Status.SUCCESS -> {
                    // The combined status is SUCCESS only when the profile's status is SUCCESS.
                    // Every SUCCESS profile value carries a non-null profile, so these `!!` calls
                    // hold.
                    mergeProfile(accessToken.token, profile.value!!.data!!.id)
                }
            }
        }
    }

    private fun loadFacebookEmail(accessToken: AccessToken): LiveData<Resource<String>> {
        // The status starts at LOADING, so the combined status cannot pass LOADING until the Graph
        // callback answers.
        val emailResult = mutableLiveDataOf<Resource<String>>(Resource(Status.LOADING))
        GraphRequest.newMeRequest(accessToken) { `object`, response ->
            val error = response.error
            if (error != null) {
                // A failed request signs out of Facebook, and its message becomes the error
                // detail.
                LoginManager.getInstance().logOut()
                emailResult.value = Resource(Status.ERROR, error.errorMessage)
                return@newMeRequest
            }
            // A response without an email field still counts as success.
            val email =
                if (`object` != null && `object`.has("email")) `object`.getString("email") else ""
            emailResult.value = Resource(Status.SUCCESS, email)
        }.executeAsync()
        return emailResult
    }

    private fun loadFacebookProfile(): LiveData<Resource<Profile?>> {
        val profileResult = MutableLiveData<Resource<Profile?>>()
        // A cached profile succeeds at once; otherwise the status stays LOADING until the tracker
        // reports.
        val profile = Profile.getCurrentProfile()
        profileResult.value =
            if (profile != null) Resource(Status.SUCCESS, profile) else Resource(Status.LOADING)
        object : ProfileTracker() {
            // The first change reported settles the result: a null profile becomes ERROR and any
            // other becomes SUCCESS. Tracking then stops, so later changes are ignored.
            override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                profileResult.value = Resource(
                    if (currentProfile == null) Status.ERROR else Status.SUCCESS,
                    currentProfile
                )
                stopTracking()
            }
        }
        return profileResult
    }

    private fun mergeProfile(facebookToken: String, facebookId: String) {
        val result = metaRepository.mergeProfiles(
            MergeProfileRequest.Provider.FACEBOOK,
            facebookId,
            facebookToken
        )
        _message.addSourceUntilFinal(result) {
            when (it?.status) {
                Status.LOADING -> {
                    _message.value = "Merging profiles..."
                }
                Status.ERROR -> {
                    _uiEvent.value = Event(UiEvent.ToastSpec("Error merging profiles!"))
                }
                Status.SUCCESS -> {
                    // A true result leads to username setup; anything else pops back to loginFlow
                    // with the flag set to true.
                    _uiEvent.value = if (it.data == true) {
                        Event(UiEvent.Navigation(FacebookLoginFragmentDirections.toSetUsernameFragment()))
                    } else {
                        Event(UiEvent.PopBackstack(R.id.loginFlow, true))
                    }
                }
            }
        }
    }
}
