package com.syviro.metaverse

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.setUpActivity
import com.syviro.metaverse.testing.waitFor
import com.syviro.metaverse.ui.MainActivity
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command: the host's part. Starts the app as Android does, from its launcher
 * intent (or, with -Duri=<link>, MainActivity from that VIEW intent) against the backend stand-in,
 * waits until the screen settles and prints the texts it shows. Its name keeps it out of the normal
 * test run; run it with `mvn -q test -Dtest=StartApp`.
 */
class StartApp : WithBackend() {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val uri = System.getProperty("uri")
        val intent = if (uri.isNullOrEmpty()) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(context, MainActivity::class.java)
        }
        val activity = setUpActivity(MainActivity::class.java, intent).get()
        val navController = activity.findNavController(R.id.nav_host_fragment)

        var last = ""
        var stableSince = 0
        waitFor(timeoutMs = 20000, what = "the screen to settle") {
            val texts = shownTexts(activity.window.decorView).joinToString("\n")
            stableSince = if (texts == last) stableSince + 1 else 0
            last = texts
            (uri.isNullOrEmpty() || navController.currentDestination?.id != R.id.mainFragment) &&
                stableSince >= 50
        }

        val destination = navController.currentDestination!!
        println("Screen: " + context.resources.getResourceEntryName(destination.id))
        println(last.prependIndent("  "))
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("Dialog:")
            println(shownTexts(dialog.window!!.decorView).joinToString("\n").prependIndent("  "))
        }
    }

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView && view.getGlobalVisibleRect(Rect()) ->
            listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
