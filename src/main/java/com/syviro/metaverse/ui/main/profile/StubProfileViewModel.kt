/*
 * Backs the profile screen by exposing the signed-in user from MetaRepository, a sign-in label
 * derived from it, and remote-config flags that decide which login options show. Each action
 * method pushes a UiEvent wrapped in Event onto _uiEvent for the screen to act on, mostly
 * navigation into the login flow with a type. The class is also the Facebook login callback and
 * turns its outcomes into navigation or snackbar events.
 */
package com.syviro.metaverse.ui.main.profile

import android.app.Application
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.model.User
import com.syviro.metaverse.sdk.repository.MetaRemoteConfig
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import com.syviro.metaverse.ui.auth.selection.AuthMethodSelectionFragment
import com.syviro.metaverse.ui.main.MainFragmentDirections
import io.syviro.sdk.Event
import javax.inject.Inject
import timber.log.Timber

class StubProfileViewModel @Inject constructor(
    private val metaRepository: MetaRepository,
    application: Application,
    remoteConfig: MetaRemoteConfig
) : MainActivity.AndroidViewModel(application), FacebookCallback<LoginResult> {

    /**
     * Loaded once, when the view model is built, and label is derived from this same LiveData.
     */
    val user: LiveData<Resource<User>> = metaRepository.loadSelf()

    val cleverLoginEnabled = remoteConfig.cleverLoginEnabled

    val googleLoginEnabled = remoteConfig.googleLoginEnabled

    /**
     * Microsoft login needs both API level 21 or higher and the remote flag, so on API 19 it is
     * false whatever the config says.
     */
    val microsoftLoginEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
        remoteConfig.microsoftLoginEnabled

    /**
     * Yields null when the resource, its data or the username is null, so the label stays empty
     * until a user with a username arrives. With username u it becomes the sign-in label string
     * formatted with u. As with any mapped LiveData, this runs only while it is observed.
     */
    val label: LiveData<String?> = Transformations.map(user) {
        Timber.d("labelTransform: user=%s", it)
        val username = it?.data?.user?.username
        username?.let { getApplication<Application>().getString(R.string.user_profile_sign_in_label, it) }
    }

    fun viewSettings() {
        _uiEvent.value = Event(UiEvent.Navigation(MainFragmentDirections.toSettingsFragment()))
    }

    // Login flow type 1: create account
    fun createAccount() {
        _uiEvent.value = Event(UiEvent.Navigation(MainFragmentDirections.toLoginFlow(AuthMethodSelectionFragment.Type.CREATE)))
    }

    // Login flow type 0: login
    fun login() {
        _uiEvent.value = Event(UiEvent.Navigation(MainFragmentDirections.toLoginFlow(AuthMethodSelectionFragment.Type.LOGIN)))
    }

    fun loginWithFacebook(activity: FragmentActivity, permissions: List<String>) {
        // Returns whether the login screen could be started. Only a failed start is reported here,
        // as a toast, while later outcomes arrive through the callback methods below.
        val launched = metaRepository.launchFacebookLogin(activity, permissions)

        if (!launched) {
            _uiEvent.value = Event(UiEvent.ToastSpec("Failed to launch Facebook login"))
        }
    }

    // Login flow type 3: Clever
    fun loginWithClever() {
        _uiEvent.value = Event(UiEvent.Navigation(MainFragmentDirections.toLoginFlow(AuthMethodSelectionFragment.Type.CLEVER)))
    }

    // Login flow type 4: Google
    fun loginWithGoogle() {
        _uiEvent.value = Event(UiEvent.Navigation(MainFragmentDirections.toLoginFlow(AuthMethodSelectionFragment.Type.GOOGLE)))
    }

    // Login flow type 5: Microsoft
    fun loginWithMicrosoft() {
        _uiEvent.value = Event(UiEvent.Navigation(MainFragmentDirections.toLoginFlow(AuthMethodSelectionFragment.Type.MICROSOFT)))
    }

    // Login flow type 2: Facebook
    override fun onSuccess(result: LoginResult) {
        Timber.d("FacebookActivity success")
        // The LoginResult is not read, so a success only opens the login flow with the raw type 2.
        _uiEvent.value = Event(UiEvent.Navigation(MainFragmentDirections.toLoginFlow(2)))
    }

    /**
     * Unlike a failed launch, which shows a toast, cancel and error both surface as snackbars.
     */
    override fun onCancel() {
        Timber.d("FacebookActivity canceled")
        _uiEvent.value = Event(UiEvent.SnackbarSpec("Facebook login canceled"))
    }

    override fun onError(error: FacebookException?) {
        Timber.e(error, "FacebookActivity error")
        _uiEvent.value = Event(UiEvent.SnackbarSpec("Error logging into Facebook"))
    }

}
