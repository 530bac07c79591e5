package com.syviro.metaverse.ui.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.model.Account
import com.syviro.metaverse.sdk.store.MetaCache
import com.syviro.metaverse.testing.setUpActivity
import com.syviro.metaverse.testing.waitFor
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.detail.user.ProfileFragment
import org.robolectric.RuntimeEnvironment

/** Starts the app from a VIEW intent of [link], as a link tapped elsewhere does. */
fun openLink(link: String): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity::class.java)
    return setUpActivity(MainActivity::class.java, intent).get()
}

/** The screen the navigation host shows. */
val MainActivity.screen: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

/** Waits until the shown screen is a [T] with its view, and gives it. */
inline fun <reified T : Fragment> MainActivity.awaitScreen(): T {
    waitFor(what = "the ${T::class.java.simpleName}") { (screen as? T)?.view != null }
    return screen as T
}

/** The text of the snackbar shown, if any. */
fun MainActivity.snackbarText(): String? =
    window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

fun <V : View> Fragment.find(id: Int): V = requireView().findViewById(id)

/** The texts of the visible text views under [view], in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Signs in as the seed's alice, as a finished login leaves the account, before the app starts. */
fun signInAsAlice() = MetaCache(RuntimeEnvironment.getApplication()).setAccount(Account("u-alice", "alice-token", "alice"))

/** Starts the app from its launcher intent and gives the profile tab's own profile. */
fun openProfileTab(): ProfileFragment {
    val app = RuntimeEnvironment.getApplication()
    val activity = setUpActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()
    activity.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
    return activity.awaitProfileTab()
}

fun MainActivity.awaitProfileTab(): ProfileFragment {
    fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    waitFor(what = "the own profile") {
        all(supportFragmentManager.fragments).any { it is ProfileFragment && it.isResumed && it.view != null }
    }
    return all(supportFragmentManager.fragments).filterIsInstance<ProfileFragment>().first { it.isResumed }
}
