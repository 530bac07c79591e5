/*
 * Drives MainActivity under Robolectric as the launcher starts it and checks the main screen. The
 * checks cover the navigation start destination, the three bottom-bar items, the stub account the
 * repository sets up, the parental-guidance dialog and how the bottom bar and view pager stay in
 * step. Each test calls launch for a fresh controller. shownDialog reads Robolectric's latest
 * dialog only while it is showing, so a dismissed dialog counts as none.
 */
package com.syviro.metaverse.ui

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syviro.metaverse.R
import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.setUpActivity
import com.syviro.metaverse.testing.waitFor
import com.syviro.metaverse.ui.main.MainFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : WithBackend() {
    private fun launch(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The non-null assertion fails the test at once if the package manager finds no launcher
        // intent for the app's package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return setUpActivity(MainActivity::class.java, intent)
    }

    /**
     * Gives null both when no dialog was ever created and when the latest one was dismissed; the
     * cast assumes the latest dialog is an AlertDialog.
     */
    private fun shownDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as AlertDialog?

    @Test
    fun startsFromTheLauncherOnTheMainScreenWithAStubAccount() {
        val activity = launch().get()

        assertEquals(R.id.mainFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottom_app_bar).menu
        assertEquals(listOf(R.id.history, R.id.favorites, R.id.profile), (0 until menu.size()).map { menu.getItem(it).itemId })
        waitFor(what = "the stub account") { activity.metaRepository.currentAccount != null }
        val account = activity.metaRepository.currentAccount!!
        assertTrue(account.isStub)
        assertNotNull(server.username(account.id))
    }

    @Test
    fun parentalGuidanceShowsOnResumeUntilAccepted() {
        val first = launch()
        assertNotNull(shownDialog())
        first.pause().stop().destroy()

        // The first activity was torn down without an answer, so a new activity must show the
        // dialog again.
        val second = launch()
        val dialog = shownDialog()!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work the click queued before the activity is paused and
        // resumed.
        shadowOf(Looper.getMainLooper()).idle()
        second.pause().resume()
        assertFalse(dialog.isShowing)
        // Resuming must not create a new dialog: the latest one is still the dismissed dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog())

        launch()
        assertEquals(null, shownDialog())
    }

    @Test
    fun parentalGuidanceIsDismissedWithItsActivityOnRotation() {
        val controller = launch()
        val dialog = shownDialog()!!
        // recreate destroys the activity and builds a new one, as a configuration change does; the
        // old dialog must go with it, and the new activity shows its own.
        controller.recreate()
        assertFalse(dialog.isShowing)
        assertNotNull(shownDialog())
    }

    @Test
    fun bottomNavigationAndPageArgumentSwitchTheTab() {
        val activity = launch().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val bottom = activity.findViewById<BottomNavigationView>(R.id.bottom_app_bar)
        assertEquals(0, pager.currentItem)

        bottom.selectedItemId = R.id.favorites
        waitFor(what = "the favorites page") { pager.currentItem == 1 }
        // Setting page index 2 directly must move the bottom bar to its third item.
        pager.currentItem = 2
        assertEquals(R.id.profile, bottom.selectedItemId)

        // Navigating to mainFragment again with page 1 builds a new main screen, so the wait looks
        // the views up anew and requires a pager other than the old one.
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.mainFragment, MainFragmentArgs.Builder().setPage(1).build().toBundle())
        waitFor(what = "the new main screen on the favorites page") {
            val shown = activity.findViewById<ViewPager>(R.id.view_pager)
            shown !== pager && shown.currentItem == 1 &&
                activity.findViewById<BottomNavigationView>(R.id.bottom_app_bar).selectedItemId == R.id.favorites
        }
    }
}
