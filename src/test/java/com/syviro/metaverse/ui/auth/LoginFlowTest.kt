package com.syviro.metaverse.ui.auth

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.waitFor
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.auth.create.CreateAccountFragment
import com.syviro.metaverse.ui.auth.login.LoginFragment
import com.syviro.metaverse.ui.auth.username.SetUsernameFragment
import com.syviro.metaverse.ui.auth.username.SetUsernameViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The login flow, each job started from the profile tab's sign-in menu, against the backend stand-in. */
class LoginFlowTest : WithBackend() {
    private lateinit var activity: MainActivity

    private val navController get() = activity.findNavController(R.id.nav_host_fragment)

    private val shown: Fragment?
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Starts the app as the launcher does, opens the profile tab and taps [button] of its sign-in menu. */
    private fun signInWith(button: Int) {
        val app = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(
            MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup().get()
        waitFor(what = "the stub account") { activity.metaRepository.currentAccount != null }
        activity.findViewById<BottomNavigationView>(R.id.bottom_app_bar).selectedItemId = R.id.profile
        waitFor(what = "the sign-in menu") { activity.findViewById<View>(button)?.isShown == true }
        activity.findViewById<View>(button).performClick()
    }

    private inline fun <reified T : Fragment> awaitScreen(): T {
        waitFor(what = "the ${T::class.java.simpleName}") { shown is T && shown!!.view != null }
        return shown as T
    }

    private inline fun <reified T : View> Fragment.all(): List<T> = views(requireView()).filterIsInstance<T>()

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun awaitSignedInOnMainScreen(userId: String) = waitFor(what = "the main screen signed in as $userId") {
        navController.currentDestination?.id == R.id.mainFragment &&
            activity.metaRepository.currentAccount?.let { it.id == userId && !it.isStub } == true
    }

    @Test
    fun emailLogin() {
        signInWith(R.id.login)
        val login = awaitScreen<LoginFragment>()
        val (email, password) = login.all<TextInputEditText>()
        val button = login.all<Button>().single()

        email.setText("al")
        password.setText("wonder")
        password.setText("won")
        waitFor(what = "the field errors") { login.all<TextInputLayout>().all { it.error != null } }
        assertFalse(button.isEnabled)

        email.setText("alice@example.com")
        password.setText("wonderland2")
        waitFor(what = "the enabled button") { button.isEnabled }
        button.performClick()
        waitFor(what = "the failure toast") { ShadowToast.getTextOfLatestToast() == "Failed to log in" }
        assertEquals(R.id.loginFragment, navController.currentDestination?.id)

        password.setText("wonderland1")
        waitFor(what = "the enabled button") { button.isEnabled }
        button.performClick()
        awaitSignedInOnMainScreen("u-alice")
    }

    private fun Fragment.button(text: String) = all<Button>().single { it.text.toString() == text }

    /** Signs up with a new e-mail address, which leads to the username screen. */
    private fun signUp(create: CreateAccountFragment): SetUsernameFragment {
        val (email, password) = create.all<TextInputEditText>()
        email.setText("newcomer@example.com")
        password.setText("secret1")
        val signUp = create.button("Sign up")
        waitFor(what = "the enabled button") { signUp.isEnabled }
        signUp.performClick()
        return awaitScreen()
    }

    @Test
    fun createAccount_refusesABadAddressInPlace_switchesToLogin_andLeadsToTheUsernameScreen() {
        signInWith(R.id.create_account)
        val create = awaitScreen<CreateAccountFragment>()
        val (email, password) = create.all<TextInputEditText>()
        email.setText("newcomer.example.com")
        password.setText("secret1")
        waitFor(what = "the e-mail error") { create.all<TextInputLayout>()[0].error == "Invalid email" }
        assertNull(create.all<TextInputLayout>()[1].error)
        assertFalse(create.button("Sign up").isEnabled)

        create.button("Log in").performClick()
        awaitScreen<LoginFragment>()
        activity.onBackPressed()

        signUp(awaitScreen())
        val account = activity.metaRepository.currentAccount!!
        assertFalse(account.isStub)
        assertEquals(R.id.setUsernameFragment, navController.currentDestination?.id)
    }

    @Test
    fun username_shortOrTakenKeepsRegisterOff_aFreeOneRegistersAndTheProfileShowsIt() {
        signInWith(R.id.create_account)
        val setUsername = signUp(awaitScreen())
        val name = setUsername.all<TextInputEditText>().single()
        val register = setUsername.button("Register")
        val checked = ViewModelProvider(setUsername).get(SetUsernameViewModel::class.java).isUsernameAvailable

        name.setText("abc")
        val debounced = System.currentTimeMillis() + 800
        waitFor(what = "the debounce") { System.currentTimeMillis() >= debounced }
        assertNull(checked.value)
        assertFalse(register.isEnabled)

        name.setText("alice")
        waitFor(what = "the check of a taken name") { checked.value == Resource(Status.SUCCESS, false) }
        assertFalse(register.isEnabled)

        name.setText("newcomer_1")
        waitFor(what = "the check of a free name") { register.isEnabled }
        register.performClick()
        waitFor(what = "the main screen") { navController.currentDestination?.id == R.id.mainFragment }
        val id = activity.metaRepository.currentAccount!!.id
        assertEquals("newcomer_1", server.username(id))
        waitFor(what = "the profile with the new name") {
            activity.findViewById<TextView>(R.id.username)?.text?.toString() == "newcomer_1"
        }
    }
}
