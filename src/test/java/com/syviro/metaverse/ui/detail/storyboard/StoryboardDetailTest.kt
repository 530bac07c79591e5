package com.syviro.metaverse.ui.detail.storyboard

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.location.Location
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.syviro.metaverse.R
import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.waitFor
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.detail.QrCodeBottomSheetFragment
import com.syviro.metaverse.ui.detail.awaitScreen
import com.syviro.metaverse.ui.detail.find
import com.syviro.metaverse.ui.detail.openLink
import com.syviro.metaverse.ui.detail.snackbarText
import io.syviro.sdk.ui.StoryboardActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StoryboardDetailTest : WithBackend() {
    private lateinit var activity: MainActivity
    private lateinit var screen: StoryboardDetailFragment

    /**
     * Sets activity and screen, then blocks until the title is filled, which marks the storyboard
     * as loaded.
     */
    private fun open(id: String) {
        activity = openLink("meta://e/$id")
        screen = activity.awaitScreen()
        waitFor(what = "the storyboard's name") { screen.find<TextView>(R.id.title).text.isNotEmpty() }
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as not shown.
     */
    private fun shown(id: Int) = screen.find<View>(id).visibility == View.VISIBLE

    /**
     * Fires the toolbar menu item as if it were tapped, without opening the overflow menu.
     */
    private fun menu(id: Int) = screen.find<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

    @Test
    fun showsItsNameCreatorAndRequirementChips() {
        open("sb-statue")
        assertEquals("Statue Story", screen.find<TextView>(R.id.title).text)
        waitFor(what = "the creator") { screen.find<TextView>(R.id.username).text == "@bruno" }
        // The statue storyboard requires only a location, so the label and location chip show
        // while the Bluetooth and repeat chips stay hidden.
        assertTrue(shown(R.id.requirements_label) && shown(R.id.req_location))
        assertTrue(!shown(R.id.req_bluetooth) && !shown(R.id.req_repeat))
    }

    @Test
    fun playStartsThePlayerAndAddsTheStoryboardToTheHistory() {
        open("sb-forest")
        screen.find<View>(R.id.icon).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StoryboardActivity::class.java.name, started.component?.className)
        // Matches the id by value across all extras, so the test holds whichever key the player
        // reads it from.
        assertTrue(started.extras!!.keySet().any { started.extras!!.get(it) == "sb-forest" })
        // An observer is attached so the LiveData becomes active and loads; without one its value
        // stays unset and the wait cannot end.
        val history = activity.metaRepository.loadHistory(20).apply { observeForever { } }
        waitFor(what = "the history entry") { history.value?.any { it.storyboardId == "sb-forest" } == true }
    }

    @Test
    fun outsideTheLocationsRadiusPlayHighlightsTheRequirementsInstead() {
        // Granted before open, unlike the snackbar test below, so the screen takes the path where
        // the location permission is held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        open("sb-statue")
        // What the location service hands back: a fix about 2 km from the statue (radius 150 m).
        val locationLiveData = activity.metaRepository.locationLiveData
        // The callback is a private field inside the LiveData and is read by reflection, so
        // renaming that field breaks this test at run time, not at compile time.
        val callback = locationLiveData.javaClass.getDeclaredField("locationCallback")
            .apply { isAccessible = true }.get(locationLiveData) as LocationCallback
        callback.onLocationResult(LocationResult.create(listOf(Location("test").apply { latitude = 40.8; longitude = -73.96 })))
        waitFor { true }

        screen.find<View>(R.id.icon).performClick()
        // No started activity means the player was not launched; instead the location chip carries
        // an animation.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(screen.find<View>(R.id.req_location).animation != null)
    }

    @Test
    fun withoutTheLocationPermissionASnackbarAsksForIt() {
        open("sb-statue")
        // Without the permission, opening the storyboard alone raises this snackbar; tapping its
        // action then requests the permission.
        waitFor(what = "the snackbar") { activity.snackbarText() == activity.getString(R.string.storyboard_detail_location_permission) }
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun favouriteAndUnfavouriteTurnTheStar() {
        open("sb-forest")
        val star = screen.find<ImageButton>(R.id.favorite_toggle)
        // Compares the resource the drawable was created from, which is how the empty star is told
        // apart from the full one.
        fun starIs(res: Int) = shadowOf(star.drawable).createdFromResId == res
        assertTrue(starIs(R.drawable.ic_star_border_accent_24dp))
        star.performClick()
        waitFor(what = "the full star") { starIs(R.drawable.ic_star_accent_24dp) }
        // Reads the favourites from the backend itself, so the star is not checked only as a local
        // toggle.
        waitFor(what = "the favourite on the backend") {
            runBlocking { activity.metaRepository.metaService.loadFavorites().await() }.body()!!.any { it.id == "sb-forest" }
        }
        star.performClick()
        waitFor(what = "the empty star") { starIs(R.drawable.ic_star_border_accent_24dp) }
    }

    @Test
    fun aBackendErrorOnFavouriteShowsItsSnackbar() {
        // The backend has no such storyboard, so it refuses to make it a favourite.
        activity = openLink("meta://e/sb-missing")
        // Uses openLink and awaitScreen directly instead of open, which would wait for a non-empty
        // title.
        screen = activity.awaitScreen()
        screen.find<View>(R.id.favorite_toggle).performClick()
        waitFor(what = "the error snackbar") { activity.snackbarText() == "Error updating favorites" }
    }

    @Test
    fun shareOpensTheQrSheetWhoseButtonsCopyAndShareTheLink() {
        open("sb-forest")
        menu(R.id.share)
        // The sheet is a child fragment tagged QR_CODE_DIALOG; waiting for its view makes sure its
        // buttons exist before they are used.
        waitFor(what = "the QR sheet") { screen.childFragmentManager.findFragmentByTag("QR_CODE_DIALOG")?.view != null }
        val sheet = screen.childFragmentManager.findFragmentByTag("QR_CODE_DIALOG") as QrCodeBottomSheetFragment
        waitFor(what = "the QR code") { sheet.find<ImageView>(R.id.qr_code).drawable != null }
        assertEquals("https://share.app.example/e/sb-forest", sheet.requireArguments().getString(QrCodeBottomSheetFragment.KEY_SHARE_VALUE))

        sheet.find<View>(R.id.copy_to_clipboard).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("https://share.app.example/e/sb-forest", clipboard.primaryClip!!.getItemAt(0).text)
        sheet.find<View>(R.id.share_other).performClick()
        // The share button starts an ACTION_SEND intent that carries the same link as its text.
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("https://share.app.example/e/sb-forest", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun pinAddsAShortcutToTheLauncherThatOpensTheStoryboard() {
        open("sb-forest")
        menu(R.id.pin)
        val shortcuts = activity.getSystemService(ShortcutManager::class.java)
        waitFor(what = "the pinned shortcut") { shortcuts.pinnedShortcuts.isNotEmpty() }
        val shortcut = shortcuts.pinnedShortcuts.single()
        // Throws if the id is not a UUID, so this line asserts the format of the shortcut id.
        UUID.fromString(shortcut.id)
        assertEquals("Forest Guide", shortcut.shortLabel)
        assertEquals(Intent.ACTION_VIEW, shortcut.intent!!.action)
        assertEquals("https://share.app.example/e/sb-forest", shortcut.intent!!.dataString)
    }

    @Test
    fun flagReportsTheStoryboard() {
        open("sb-forest")
        menu(R.id.flag)
        waitFor(what = "the report") { activity.snackbarText() == "Storyboard reported" }
        // Exactly one report reached the backend, and it is for this storyboard.
        assertEquals(listOf("sb-forest"), server.reports())
    }
}
