package com.syviro.metaverse.ui.detail.group

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mapbox.mapboxsdk.maps.MapView
import com.syviro.metaverse.R
import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.waitFor
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.detail.QrCodeBottomSheetFragment
import com.syviro.metaverse.ui.detail.awaitScreen
import com.syviro.metaverse.ui.detail.find
import com.syviro.metaverse.ui.detail.openLink
import com.syviro.metaverse.ui.detail.texts
import com.syviro.metaverse.ui.detail.snackbarText
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailFragment
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailFragmentArgs
import com.syviro.metaverse.ui.map.MapFragment
import com.syviro.metaverse.ui.widget.MapInfoWindow
import io.syviro.sdk.ui.StoryboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class GroupDetailTest : WithBackend() {
    private lateinit var activity: MainActivity
    private lateinit var screen: GroupDetailFragment

    private fun open(id: String) {
        activity = openLink("meta://g/$id")
        screen = activity.awaitScreen()
    }

    @Test
    fun listsItsStoryboardsAndATapOpensOne() {
        open("g-park")
        val list = screen.find<RecyclerView>(R.id.recycler_view)
        // The group must list two storyboard cards; the card is picked by its visible text, not
        // its position, and its first child takes the click.
        waitFor(what = "the storyboard cards") { list.childCount == 2 }
        assertEquals("City Park Trail", screen.find<TextView>(R.id.title).text)
        val card = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.single { "Statue Story" in texts(it) }
        card.getChildAt(0).performClick()

        val opened = activity.awaitScreen<StoryboardDetailFragment>()
        assertEquals("sb-statue", StoryboardDetailFragmentArgs.fromBundle(opened.requireArguments()).storyboardId)
    }

    @Test
    fun favouriteAndUnfavouriteTurnTheStar() {
        open("g-park")
        val star = screen.find<ImageButton>(R.id.favorite_toggle)
        // Compares the resource the button's drawable was created from, as Robolectric records it.
        fun starIs(res: Int) = shadowOf(star.drawable).createdFromResId == res
        waitFor(what = "the group") { screen.find<TextView>(R.id.title).text.isNotEmpty() }
        assertTrue(starIs(R.drawable.ic_star_border_white_24dp))
        star.performClick()
        // The wait also requires the button to be enabled again before the next click.
        waitFor(what = "the full star") { starIs(R.drawable.ic_star_white_24dp) && star.isEnabled }
        // Reads the favourites through the app's own service, awaiting the call, and requires this
        // group among them.
        assertTrue(runBlocking { activity.metaRepository.metaService.loadFavorites().await() }.body()!!.any { it.id == "g-park" })
        star.performClick()
        waitFor(what = "the empty star") { starIs(R.drawable.ic_star_border_white_24dp) && star.isEnabled }
    }

    @Test
    fun aBackendErrorOnFavouriteShowsItsSnackbar() {
        // An id the server does not know makes the favourite update fail.
        open("g-missing")
        screen.find<View>(R.id.favorite_toggle).performClick()
        waitFor(what = "the error snackbar") { activity.snackbarText() == "Failed to update favorites" }
    }

    @Test
    fun shareShowsTheGroupLinkAndFlagReportsIt() {
        open("g-park")
        waitFor(what = "the group") { screen.find<TextView>(R.id.title).text.isNotEmpty() }
        val menu = screen.find<Toolbar>(R.id.toolbar).menu
        // The menu items are triggered through the toolbar's menu without showing it.
        menu.performIdentifierAction(R.id.share, 0)
        waitFor(what = "the QR sheet") { screen.childFragmentManager.findFragmentByTag("QR_CODE_DIALOG") != null }
        val sheet = screen.childFragmentManager.findFragmentByTag("QR_CODE_DIALOG") as QrCodeBottomSheetFragment
        assertEquals("https://share.app.example/g/g-park", sheet.requireArguments().getString(QrCodeBottomSheetFragment.KEY_SHARE_VALUE))

        menu.performIdentifierAction(R.id.flag, 0)
        waitFor(what = "the report") { activity.snackbarText() == "Group reported" }
        // The report must reach the server as the group's id.
        assertEquals(listOf("g-park"), server.reports())
    }

    @Test
    fun aGroupWithoutLocationsHasNoMapButton() {
        open("g-museum")
        waitFor(what = "the group") { screen.find<TextView>(R.id.title).text == "Museum Night" }
        val root = screen.requireView() as ViewGroup
        // The floating map button is a direct child of the fragment's root, and it must be gone
        // for a group without locations.
        assertEquals(View.GONE, (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<FloatingActionButton>().single().visibility)
    }

    private fun openMap(latitude: Double, longitude: Double): MapView {
        val app = RuntimeEnvironment.getApplication()
        // The permission and the simulated fix are set before the group opens, so the map already
        // has a location when it places its pins.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = 1 })
        open("g-park")
        waitFor(what = "the map button") { screen.find<TextView>(R.id.title).text.isNotEmpty() }
        val root = screen.requireView() as ViewGroup
        val mapButton = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<FloatingActionButton>().single()
        assertEquals(View.VISIBLE, mapButton.visibility)
        mapButton.performClick()
        val map = activity.awaitScreen<MapFragment>().find<MapView>(R.id.map)
        // A pin counts as placed once a child view of the map has a click listener.
        waitFor(what = "the pin") { (0 until map.childCount).any { map.getChildAt(it).hasOnClickListeners() } }
        return map
    }

    @Test
    fun theMapPinsTheStoryboardsLocationsAndAPinInRangeStartsThePlayer() {
        // A position near the single pin: tapping the pin must start the player activity.
        val map = openMap(40.7813, -73.9664)
        val pins = (0 until map.childCount).map { map.getChildAt(it) }
        assertEquals(1, pins.size)
        pins.single().performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StoryboardActivity::class.java.name, started.component?.className)
    }

    @Test
    fun aPinOutOfRangeShowsTheDistanceWindow() {
        // A position farther away, so the tap must not start the player.
        val map = openMap(40.8, -73.96)
        map.getChildAt(0).performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // About 2.2 km from the statue, in the miles of the default US locale. The map draws its pins
        // anew when the group's data comes again, which closes the window: then the pin is tapped again.
        waitFor(what = "the distance") {
            // singleOrNull fails the wait if two info windows show at once.
            val window = (0 until map.childCount).map { map.getChildAt(it) }.filterIsInstance<MapInfoWindow>().singleOrNull()
            if (window == null) map.getChildAt(0).performClick()
            window != null && texts(window) == listOf("1.3mi")
        }
    }
}
