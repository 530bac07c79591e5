/*
 * Runs each sign-in route of the app end to end under Robolectric: e-mail login, account creation,
 * username registration, and the web, Google, Microsoft and Facebook sign-ins. signInWith launches
 * MainActivity, waits for the stub account, switches to the profile tab and taps a menu button.
 * awaitScreen then waits for the navigation host's primary fragment, and all gathers one kind of
 * view from that fragment's tree. Sign-ins that go through another activity are finished by
 * answering the activity's pending started-for-result requests. FacebookGraph serves the Graph
 * API's user lookup through a process-wide https handler.
 */
package com.syviro.metaverse.ui.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.microsoft.identity.client.AuthenticationResult
import com.microsoft.identity.common.adal.internal.AuthenticationConstants
import com.microsoft.identity.common.internal.cache.CacheRecord
import com.microsoft.identity.common.internal.dto.AccessTokenRecord
import com.microsoft.identity.common.internal.dto.AccountRecord
import com.microsoft.identity.common.internal.dto.IdTokenRecord
import com.microsoft.identity.common.internal.providers.microsoft.azureactivedirectory.AzureActiveDirectory
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.setUpActivity
import com.syviro.metaverse.testing.waitFor
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.auth.clever.CleverLoginFragment
import com.syviro.metaverse.ui.auth.create.CreateAccountFragment
import com.syviro.metaverse.ui.auth.google.GoogleLoginFragment
import com.syviro.metaverse.ui.auth.login.LoginFragment
import com.syviro.metaverse.ui.auth.microsoft.MicrosoftLoginFragment
import com.syviro.metaverse.ui.auth.microsoft.MicrosoftLoginViewModel
import com.syviro.metaverse.ui.auth.username.SetUsernameFragment
import com.syviro.metaverse.ui.auth.username.SetUsernameViewModel
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login flow, each job started from the profile tab's sign-in menu, against the backend stand-in. */
class LoginFlowTest : WithBackend() {
    /**
     * Set by signInWith, which every test calls first; the other helpers read this field.
     */
    private lateinit var activity: MainActivity

    /**
     * A getter, so each read looks the controller up on the current activity.
     */
    private val navController get() = activity.findNavController(R.id.nav_host_fragment)

    /**
     * The fragment the navigation host marks primary, that is the current destination's fragment;
     * null while the host has no fragments.
     */
    private val shown: Fragment?
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Starts the app as the launcher does, opens the profile tab and taps [button] of its sign-in menu. */
    private fun signInWith(button: Int) {
        val app = RuntimeEnvironment.getApplication()
        activity = setUpActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()
        waitFor(what = "the stub account") { activity.metaRepository.currentAccount != null }
        activity.findViewById<BottomNavigationView>(R.id.bottom_app_bar).selectedItemId = R.id.profile
        tap(button)
    }

    private fun tap(button: Int) {
        // After a tab switch or a back press the button may not be laid out yet, so the click
        // waits until the view exists and is shown.
        waitFor(what = "the sign-in menu") { activity.findViewById<View>(button)?.isShown == true }
        activity.findViewById<View>(button).performClick()
    }

    private inline fun <reified T : Fragment> awaitScreen(): T {
        // Also requires the fragment's view, so callers can read its children right away.
        waitFor(what = "the ${T::class.java.simpleName}") { shown is T && shown!!.view != null }
        return shown as T
    }

    /**
     * The result follows the pre-order walk below; the tests destructure it by position, so the
     * first edit text found is taken as the e-mail field and the second as the password.
     */
    private inline fun <reified T : View> Fragment.all(): List<T> = views(requireView()).filterIsInstance<T>()

    /**
     * Pre-order walk: the view itself, then each child's subtree in index order; a view that is
     * not a group contributes only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Reaching mainFragment alone also happens after a failed or cancelled sign-in, so the account
     * must also be the given user and no longer a stub.
     */
    private fun awaitSignedInOnMainScreen(userId: String) = waitFor(what = "the main screen signed in as $userId") {
        navController.currentDestination?.id == R.id.mainFragment &&
            activity.metaRepository.currentAccount?.let { it.id == userId && !it.isStub } == true
    }

    @Test
    fun emailLogin_shortInputKeepsTheButtonOff_aWrongPasswordFails_goodCredentialsSignIn() {
        signInWith(R.id.login)
        val login = awaitScreen<LoginFragment>()
        val (email, password) = login.all<TextInputEditText>()
        val button = login.all<Button>().single()

        email.setText("al")
        password.setText("wonder")
        password.setText("won")
        // The expected state for the short input is an error on every TextInputLayout and a
        // disabled button.
        waitFor(what = "the field errors") { login.all<TextInputLayout>().all { it.error != null } }
        assertFalse(button.isEnabled)

        email.setText("alice@example.com")
        password.setText("wonderland2")
        waitFor(what = "the enabled button") { button.isEnabled }
        button.performClick()
        // A wrong password shows a toast and leaves the user on loginFragment, as checked next.
        waitFor(what = "the failure toast") { ShadowToast.getTextOfLatestToast() == "Failed to log in" }
        assertEquals(R.id.loginFragment, navController.currentDestination?.id)

        // The same fields are reused; the second attempt with the matching password must sign in
        // and return to the main screen.
        password.setText("wonderland1")
        waitFor(what = "the enabled button") { button.isEnabled }
        button.performClick()
        awaitSignedInOnMainScreen("u-alice")
    }

    /**
     * single fails the test if no button, or more than one, has exactly this text.
     */
    private fun Fragment.button(text: String) = all<Button>().single { it.text.toString() == text }

    /** Signs up with a new e-mail address, which leads to the username screen. */
    private fun signUp(create: CreateAccountFragment): SetUsernameFragment {
        val (email, password) = create.all<TextInputEditText>()
        email.setText("newcomer@example.com")
        password.setText("secret1")
        val signUp = create.button("Sign up")
        waitFor(what = "the enabled button") { signUp.isEnabled }
        signUp.performClick()
        // The return type makes awaitScreen wait for SetUsernameFragment.
        return awaitScreen()
    }

    @Test
    fun createAccount_refusesABadAddressInPlace_switchesToLogin_andLeadsToTheUsernameScreen() {
        signInWith(R.id.create_account)
        val create = awaitScreen<CreateAccountFragment>()
        val (email, password) = create.all<TextInputEditText>()
        // An address without an at sign must flag only the first layout, with this exact message,
        // and keep Sign up off.
        email.setText("newcomer.example.com")
        password.setText("secret1")
        waitFor(what = "the e-mail error") { create.all<TextInputLayout>()[0].error == "Invalid email" }
        assertNull(create.all<TextInputLayout>()[1].error)
        assertFalse(create.button("Sign up").isEnabled)

        // Switching to login and pressing back returns to a create-account screen, which signUp
        // looks up again through awaitScreen.
        create.button("Log in").performClick()
        awaitScreen<LoginFragment>()
        activity.onBackPressed()

        signUp(awaitScreen())
        // After sign-up the account is already not a stub, while the user still has to choose a
        // username.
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
        // The view model is obtained with the fragment as owner, so its availability value can be
        // watched directly.
        val checked = ViewModelProvider(setUsername).get(SetUsernameViewModel::class.java).isUsernameAvailable

        // Three characters must not be checked at all: after 800 ms of wall-clock time the value
        // is still null and Register stays off.
        name.setText("abc")
        val debounced = System.currentTimeMillis() + 800
        waitFor(what = "the debounce") { System.currentTimeMillis() >= debounced }
        assertNull(checked.value)
        assertFalse(register.isEnabled)

        name.setText("alice")
        // A taken name must give a successful check whose value is false, not an error.
        waitFor(what = "the check of a taken name") { checked.value == Resource(Status.SUCCESS, false) }
        assertFalse(register.isEnabled)

        name.setText("newcomer_1")
        waitFor(what = "the check of a free name") { register.isEnabled }
        register.performClick()
        waitFor(what = "the main screen") { navController.currentDestination?.id == R.id.mainFragment }
        val id = activity.metaRepository.currentAccount!!.id
        // The server must hold the chosen name for the signed-in account's id, and the profile tab
        // must then show it.
        assertEquals("newcomer_1", server.username(id))
        waitFor(what = "the profile with the new name") {
            activity.findViewById<TextView>(R.id.username)?.text?.toString() == "newcomer_1"
        }
    }

    /** The WebView follows a link: what Clever's page does when it redirects with its answer. */
    private fun WebView.follow(url: String) = shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, object : WebResourceRequest {
        // The request is a main-frame redirect without a gesture, as a server redirect is;
        // shouldOverrideUrlLoading returns true when the client takes the URL over instead of
        // letting the WebView load it.
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    @Test
    fun clever_showsThePage_aRedirectWithoutCodeFailsBack_oneWithACodeSignsIn() {
        signInWith(R.id.clever_login)
        var webView = awaitScreen<CleverLoginFragment>().all<WebView>().single()
        // The first page loaded is an OAuth authorize URL on the provider's host.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://clever.com/oauth/authorize?"))
        assertTrue(webView.isShown)
        // A link on the provider's own host stays in the WebView, so the client returns false.
        assertFalse(webView.follow("https://clever.com/oauth/district"))

        // A redirect to the landing path is taken over; with no code parameter the sign-in fails
        // with a toast and goes back to the main screen.
        assertTrue(webView.follow("https://portal.example/landing/auth/login?state=x"))
        waitFor(what = "the failure") {
            ShadowToast.getTextOfLatestToast() == "Failed to login" && navController.currentDestination?.id == R.id.mainFragment
        }

        // The profile tab's menu is shown again after the failure, so the same button is tapped
        // without relaunching.
        tap(R.id.clever_login)
        webView = awaitScreen<CleverLoginFragment>().all<WebView>().single()
        // With a code the redirect signs in as a new account and leads to the username screen.
        assertTrue(webView.follow("https://portal.example/landing/auth/login?code=clever-code-7"))
        awaitScreen<SetUsernameFragment>()
        assertFalse(activity.metaRepository.currentAccount!!.isStub)
    }

    @Test
    fun google_aCancelledSignInShowsItsMessage_theAccountHandedBackIsMerged() {
        signInWith(R.id.google_login)
        awaitScreen<GoogleLoginFragment>()
        // The fragment starts a sign-in activity for a result; the test answers that request
        // itself.
        var request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED,
            Intent().putExtra("googleSignInStatus", com.google.android.gms.common.api.Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        // The cancelled status must show a toast, and the back press then leaves the Google
        // screen.
        waitFor(what = "the failure toast") { ShadowToast.getTextOfLatestToast() == "Failed to sign in" }
        activity.onBackPressed()

        tap(R.id.google_login)
        awaitScreen<GoogleLoginFragment>()
        request = shadowOf(activity).nextStartedActivityForResult
        val account = GoogleSignInAccount.zaa("""{"id": "bruno-google-id", "tokenId": "google-id-token",
            "expirationTime": "4102444800", "obfuscatedIdentifier": "bruno-google-id", "grantedScopes": []}""")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // The account handed back with RESULT_OK must sign in as the matching user and return to
        // the main screen.
        awaitSignedInOnMainScreen("u-bruno")
    }

    @Test
    fun microsoft_aCancelledSignInLeavesTheFlow_theTokenHandedBackIsMerged() {
        // The service's instance-discovery answer, so that the client opens its sign-in page offline.
        AzureActiveDirectory.initializeCloudMetadata("login.microsoftonline.com", mapOf(
            "tenant_discovery_endpoint" to "https://login.microsoftonline.com/common/v2.0/.well-known/openid-configuration",
            "metadata" to """[{"preferred_network": "login.microsoftonline.com", "preferred_cache": "login.windows.net",
                "aliases": ["login.microsoftonline.com", "login.windows.net"]}]"""))
        // Waits for the activity the client starts and takes its intent; taking it removes it, so
        // the next call sees the next request.
        fun signInPage() = shadowOf(activity).run {
            waitFor(what = "the sign-in page") { peekNextStartedActivityForResult() != null }
            nextStartedActivityForResult.intent
        }

        signInWith(R.id.microsoft_login)
        // A cancel answer must take the app back to the main screen and leave the account a stub.
        shadowOf(activity).receiveResult(signInPage(), AuthenticationConstants.UIResponse.BROWSER_CODE_CANCEL, Intent())
        waitFor(what = "the main screen") { navController.currentDestination?.id == R.id.mainFragment }
        assertTrue(activity.metaRepository.currentAccount!!.isStub)

        tap(R.id.microsoft_login)
        val microsoft = awaitScreen<MicrosoftLoginFragment>()
        // The sign-in page must still be started, and is consumed here, although the token is then
        // handed straight to the view model.
        signInPage()
        // What the client hands the app once the service has issued the token.
        ViewModelProvider(microsoft).get(MicrosoftLoginViewModel::class.java).onSuccess(AuthenticationResult(CacheRecord().apply {
            account = AccountRecord().apply { authorityType = "MSSTS"; localAccountId = "ms-oid-1"; homeAccountId = "ms-oid-1.tenant" }
            accessToken = AccessTokenRecord().apply { secret = "ms-access-token" }
            idToken = IdTokenRecord()
        }))
        awaitScreen<SetUsernameFragment>()
        assertFalse(activity.metaRepository.currentAccount!!.isStub)
    }

    @Test
    fun facebook_aCancelledSignInShowsItsMessage_theLoginHandedBackIsMerged() {
        // This button starts the Facebook SDK's login activity for a result; cancelling it with no
        // data must show a snackbar rather than a toast.
        signInWith(R.id.real_facebook_login)
        var login = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null)
        waitFor(what = "the message") {
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Facebook login canceled"
        }

        tap(R.id.real_facebook_login)
        login = shadowOf(activity).nextStartedActivityForResult.intent
        // The SDK's own request, read from the extras its activity was started with, is needed to
        // build a result it accepts as the answer to that request.
        val request = login.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        // The user id is FacebookGraph.USER_ID, so the Graph lookup answers for the same user the
        // token names.
        val token = AccessToken("fb-access-token", FacebookSdk.getApplicationId(), FacebookGraph.USER_ID,
            listOf("email", "public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // What Facebook's login activity hands back: its result for the request it was started with.
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        // Installed only now, just before the result is handed back; once set, the handler stays
        // for the rest of the JVM.
        FacebookGraph.install()
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        awaitScreen<SetUsernameFragment>()
        assertFalse(activity.metaRepository.currentAccount!!.isStub)
    }
}

/**
 * What Facebook's Graph API answers about the signed-in user, handed back over https; other https
 * hosts go to the JDK's own https handler.
 */
private object FacebookGraph : URLStreamHandler() {
    /**
     * Shared with the token the test builds, so the /me answer names the token's user.
     */
    const val USER_ID = "fb-user-1"

    /**
     * URL.setURLStreamHandlerFactory may be set only once per JVM and throws an Error on a second
     * call, so this flag guards repeat installs across tests in one process.
     */
    private var installed = false

    /** A URL made before this handler is installed: URLs made in its context keep the JDK's handler. */
    private val jdkHttps = URL("https://127.0.0.1/")

    /** Routes https through this handler, once for the whole JVM. */
    fun install() {
        if (!installed) URL.setURLStreamHandlerFactory { if (it == "https") this else null }
        installed = true
    }

    /**
     * Any host other than the Graph API's is resolved again against jdkHttps, which carries the
     * JDK's https handler, so it opens an ordinary connection.
     */
    override fun openConnection(url: URL): URLConnection = if (url.host != "graph.facebook.com") {
        URL(jdkHttps, url.toString()).openConnection()
    } else object : HttpURLConnection(url) {
        override fun connect() {
            // Only paths ending in /me are answered; any other Graph call fails as an unknown
            // host.
            if (!url.path.endsWith("/me")) throw UnknownHostException(url.host)
        }
        /**
         * Each read connects first, so an unsupported path throws before a status or a body is
         * given.
         */
        override fun getResponseCode() = connect().let { HTTP_OK }
        override fun getInputStream(): InputStream = connect().let {
            """{"id": "$USER_ID", "email": "fb@example.com", "first_name": "Fay", "last_name": "Book", "name": "Fay Book"}"""
                .byteInputStream()
        }
        /**
         * A request body is accepted and discarded.
         */
        override fun getOutputStream() = ByteArrayOutputStream()
        override fun disconnect() = Unit
        override fun usingProxy() = false
    }
}
