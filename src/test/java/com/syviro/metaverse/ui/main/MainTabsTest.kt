/*
 * Exercises the main screen's tabs from a normal app launch: history with date headers, debounced
 * search, the QR scanner, favourites, the profile tab's sign-in screen and settings. Search covers
 * storyboards, groups and users. Most tests call launch first, because it sets the activity field
 * that nav, screen and tab read. Those getters resolve the current destination and its tab
 * fragments again on each call, so they follow navigation. Actions are paired with waitFor polls
 * because data loads, backend calls and debounces finish asynchronously. The scanner tests build
 * BarcodeScanActivity directly and feed it a fake surface, a fake camera and hand-made detections.
 */
package com.syviro.metaverse.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Point
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.Base64
import android.util.SparseArray
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.common.images.Size
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.repository.api.model.MergeProfileRequest
import com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity
import com.syviro.metaverse.testing.CameraInUse
import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.setUpActivity
import com.syviro.metaverse.testing.waitFor
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.barcode.BarcodeScanActivity
import com.syviro.metaverse.ui.detail.user.ProfileFragment
import com.syviro.metaverse.ui.main.favorites.FavoritesFragment
import com.syviro.metaverse.ui.main.history.HistoryFragment
import com.syviro.metaverse.ui.main.profile.ProfileContainerFragment
import com.syviro.metaverse.ui.recyclerview.adapter.HistoryAdapter
import com.syviro.metaverse.ui.recyclerview.adapter.SearchAdapter
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowCameraCharacteristics

/** The jobs of the main tabs (history, search, QR scan, favourites, profile tab, settings) from the app's start. */
class MainTabsTest : WithBackend() {
    private lateinit var activity: MainActivity

    /**
     * Starts the activity from the package's launch intent, as the launcher would, and returns the
     * controller so tests can later pause, resume or send new intents.
     */
    private fun launch(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        // Written before the activity starts, so the parental guidance alert already counts as
        // shown at launch.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("io.syviro.metaverse.ParentalGuidanceAlert.shown_v1", true).apply()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val controller = setUpActivity(MainActivity::class.java, intent!!)
        activity = controller.get()
        // The app creates a stub account on start; the tests that sign in or look up the current
        // account rely on it.
        waitFor(what = "the stub account") { activity.metaRepository.currentAccount != null }
        return controller
    }

    private fun signInAsAlice() {
        // Merges the stub account into the email account with these credentials; the wait needs
        // both a successful result and the current account switching to u-alice.
        val merged = activity.metaRepository.mergeProfiles(MergeProfileRequest.Provider.EMAIL, "alice@example.com", "wonderland1")
        merged.observeForever { }
        waitFor(what = "alice's account") { merged.value?.status == Status.SUCCESS && activity.metaRepository.currentAccount?.id == "u-alice" }
    }

    private val nav get() = activity.findNavController(R.id.nav_host_fragment)

    /**
     * The nav host is the activity's primary navigation fragment, and the nav host's own primary
     * navigation fragment is the destination on screen.
     */
    private val screen get() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Searches the current screen's child fragments, so it finds tabs only while the main screen
     * is on top; first() throws if the tab is absent.
     */
    private inline fun <reified T : Fragment> tab(): T = screen.childFragmentManager.fragments.filterIsInstance<T>().first()

    /**
     * Typing into the history tab's search bar swaps its list to search results; the row is picked
     * by the text of its second child, where the name is shown.
     */
    private fun searchResult(query: String, name: String): View {
        val view = tab<HistoryFragment>().requireView()
        view.findViewById<EditText>(R.id.search_bar).setText(query)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        var row: View? = null
        // The row is looked up again on each poll because the list rebinds its rows as results
        // arrive.
        waitFor(what = "$name among the results for $query") {
            row = list.rows().firstOrNull { ((it as? ViewGroup)?.getChildAt(1) as? TextView)?.text == name }
            list.adapter is SearchAdapter && row != null
        }
        return row!!
    }

    private fun back() {
        nav.popBackStack()
        // Waits for the main screen's view as well as for the destination, since tab() needs that
        // view.
        waitFor(what = "the main screen") { nav.currentDestination?.id == R.id.mainFragment && screen.view != null }
    }

    /**
     * Covers only the attached child views, which are the rows laid out, not every item in the
     * adapter.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }
    /**
     * Returns null for a missing or non-visible view, so a row without a header reads as null.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun historyListsPlayedStoryboardsUnderDateHeadersAndOpensOne() {
        launch()
        val now = System.currentTimeMillis()
        val dao = activity.metaRepository.metaDatabase.storyboardDao()
        // Blocks until both rows are stored off the main thread, before the list is read.
        runBlocking(Dispatchers.IO) {
            dao.insertHistory(StoryboardHistoryEntity(storyboardId = "sb-statue", name = "Statue Story", timestamp = now - TimeUnit.DAYS.toMillis(1)))
            dao.insertHistory(StoryboardHistoryEntity(storyboardId = "sb-forest", name = "Forest Guide", timestamp = now))
        }
        val list = tab<HistoryFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor(what = "two history rows") { list.rows().size == 2 && list.rows()[1].text(R.id.title) != null }
        // Newest first: the entry from now sits under Today and the one from a day earlier under
        // Yesterday, and each row carries its own header.
        assertEquals(listOf("Today", "Yesterday"), list.rows().map { it.text(R.id.header) })
        assertEquals(listOf("Forest Guide", "Statue Story"), list.rows().map { it.text(R.id.title) })

        list.rows()[1].performClick()
        waitFor(what = "the storyboard detail") { nav.currentDestination?.id == R.id.storyboardDetailFragment }
        // Clicking the second row opens the detail for the older entry.
        assertEquals("sb-statue", screen.requireArguments().getString("storyboard_id"))
    }

    @Test
    fun historyStartsThisWeekAfterTodayAndAMonthAfterYesterday() {
        launch()
        // The clock is pinned to Thursday 15 January 2026 at noon, so the days below fall the same in every run.
        val now = Calendar.getInstance().apply { set(2026, Calendar.JANUARY, 15, 12, 0) }
        fun played(day: Int) = StoryboardHistoryEntity(storyboardId = "sb-forest",
            timestamp = (now.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day) }.timeInMillis)
        val list = tab<HistoryFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Builds a standalone row holder of view type 0 to bind by hand, apart from whatever the
        // list itself shows.
        val row = (list.adapter as HistoryAdapter).createViewHolder(list, 0)
        // Binds a row for a play on day, placed after a play on previousDay in the same month as
        // now, and returns the header it shows, or null.
        fun header(previousDay: Int, day: Int): String? {
            row.bind(now, played(previousDay), played(day))
            // Data binding applies changes on a later frame; executing the pending bindings here
            // makes the header readable at once.
            DataBindingUtil.getBinding<ViewDataBinding>(row.itemView)!!.executePendingBindings()
            return row.itemView.text(R.id.header)
        }
        // A play two days before now, after one on the same day as now, gets This week; a play
        // seven days back, after one a day back, gets the month name.
        assertEquals("This week", header(15, 13))
        assertEquals("January", header(14, 8))
    }

    @Test
    fun searchListsEachKindAfterTheDebounceAndOpensIt() {
        launch()
        signInAsAlice()
        val pager = screen.requireView().findViewById<ViewPager>(R.id.view_pager)
        val list = tab<HistoryFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The time before typing, used to measure how long the results take to replace the history
        // list.
        val typedAt = SystemClock.uptimeMillis()
        tab<HistoryFragment>().requireView().findViewById<EditText>(R.id.search_bar).setText("i")
        // Runs only the main looper tasks that are due now; the list still shows history, so the
        // search has not run yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.adapter is HistoryAdapter)
        waitFor(what = "the results") { list.adapter is SearchAdapter }
        // Results arrive no sooner than 500 ms after typing, which is the debounce this test
        // requires.
        assertTrue(SystemClock.uptimeMillis() - typedAt >= 500)
        // Choosing the signed-in user's own name switches the pager to the profile tab instead of
        // opening a profile screen.
        searchResult("i", "alice").performClick()
        waitFor(what = "the profile tab") { pager.currentItem == 2 }
        // Returns to the history tab, whose search bar the next lookups use.
        pager.currentItem = 0

        searchResult("i", "City Park Trail").performClick()
        waitFor(what = "the group") { nav.currentDestination?.id == R.id.groupDetailFragment }
        assertEquals("g-park", screen.requireArguments().getString("groupId"))
        back()

        searchResult("bruno", "bruno").performClick()
        waitFor(what = "bruno's profile") { nav.currentDestination?.id == R.id.profileFragment }
        assertEquals("u-bruno", screen.requireArguments().getString("userId"))
        // Another user's profile opens as a separate screen with the toolbar flag set.
        assertTrue(screen.requireArguments().getBoolean("hasToolbar"))
        back()

        searchResult("forest", "Forest Guide").performClick()
        waitFor(what = "the storyboard") { nav.currentDestination?.id == R.id.storyboardDetailFragment }
        assertEquals("sb-forest", screen.requireArguments().getString("storyboard_id"))
        back()

        val bar = tab<HistoryFragment>().requireView().findViewById<EditText>(R.id.search_bar)
        bar.setText("forest")
        // A touch one pixel inside the bar's right edge clears the query and brings back the
        // history list.
        val x = bar.right - 1f
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1f, 0))
        waitFor(what = "the cleared query") {
            bar.text.isEmpty() && tab<HistoryFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter is HistoryAdapter
        }
    }

    /** Starts the scanner from the history tab and scans [value] as the camera and detector would. */
    private fun scan(value: String) {
        // Takes the scanner start issued by the history tab, and fails here if no start was made.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BarcodeScanActivity::class.java.name, started.intent.component!!.className)
        val scanner = setUpActivity(BarcodeScanActivity::class.java, started.intent).get()
        val preview = scanner.findViewById<SurfaceView>(R.id.camera_preview)
        // Fake surface holders do not call back on their own, so surfaceCreated is fired by hand;
        // this is what leads the scanner to request the camera permission.
        shadowOf(preview).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(preview.holder) }
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).lastRequestedPermission.requestedPermissions.single())

        // The barcode's corners span 230 to 250 and 310 to 330, a box around (240, 320), which is
        // the middle of the 480 by 640 preview.
        scanner.viewModel.previewSize = Size(480, 640)
        val barcode = Barcode().apply {
            rawValue = value
            cornerPoints = arrayOf(Point(230, 310), Point(250, 310), Point(250, 330), Point(230, 330))
        }
        // Delivers one barcode as a detection result, as the camera detector would.
        scanner.viewModel.receiveDetections(Detector.Detections(SparseArray<Barcode>().apply { put(0, barcode) }, Frame.Metadata(), true))
        waitFor(what = "the scanner's result") { scanner.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // Hands the scanner's result intent back to the main activity as the result of its start.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scanner).resultIntent)
    }

    @Test
    fun scannedLinkOpensItsScreenAndAnUnknownValueOffersToScanAgain() {
        launch()
        val history = tab<HistoryFragment>().requireView()
        addBackCamera()
        history.findViewById<Button>(R.id.scan_qr_code).performClick()
        // A value that is not a known link makes the history tab show an error snackbar with a
        // retry action.
        scan("hello")
        var snackbar: Snackbar.SnackbarLayout? = null
        waitFor(what = "the scan error") {
            // The snackbar's text view sits two levels below the SnackbarLayout, so the layout is
            // reached through its parents.
            snackbar = history.findViewsWithText("Failed to scan barcode").firstOrNull()?.parent?.parent as? Snackbar.SnackbarLayout
            snackbar != null
        }
        snackbar!!.findViewById<Button>(com.google.android.material.R.id.snackbar_action).performClick()
        // Peeks at the scanner start instead of taking it, so scan() below can still take it.
        waitFor(what = "the scanner again") { shadowOf(activity).peekNextStartedActivityForResult() != null }

        // A web share link opens the storyboard detail it points to.
        scan("https://share.app.example/e/sb-forest")
        waitFor(what = "the scanned storyboard") { nav.currentDestination?.id == R.id.storyboardDetailFragment }
        assertEquals("sb-forest", screen.requireArguments().getString("storyboard_id"))
    }

    @Test
    fun favouritesShowAsCardsReloadOnResumeAndOpenTheDetail() {
        val controller = launch()
        val favorites = tab<FavoritesFragment>().requireView()
        val list = favorites.findViewById<RecyclerView>(R.id.recycler_view)
        val emptyState = activity.getString(R.string.favorites_empty)
        // The stub account has no favourites, so the empty text shows first.
        waitFor(what = "the empty state") { favorites.findViewsWithText(emptyState).isNotEmpty() }

        signInAsAlice()
        // Pausing and resuming reloads the favourites for the account that signed in meanwhile.
        controller.pause().resume()
        // The two cards are a group and a storyboard.
        waitFor(what = "alice's favourites") { list.rows().size == 2 }
        assertTrue(favorites.findViewsWithText(emptyState).isEmpty())
        val group = list.rows().single { it.findViewsWithText("Museum Night").isNotEmpty() }
        assertEquals(1, list.rows().count { it.findViewsWithText("Lighthouse Welcome").isNotEmpty() })

        (group as ViewGroup).getChildAt(0).performClick()
        waitFor(what = "the group") { nav.currentDestination?.id == R.id.groupDetailFragment }
        // Tapping the first child of the group card opens that group with its id.
        assertEquals("g-museum", screen.requireArguments().getString("groupId"))
    }

    @Test
    fun profileTabOffersSignInToAStubAccountAndShowsTheSignedInProfile() {
        launch()
        // Page 2 is the profile tab; for a stub account its container holds the sign-in screen.
        screen.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        val container = tab<ProfileContainerFragment>()
        waitFor(what = "the sign-in menu") { container.childFragmentManager.findFragmentById(R.id.container)?.view != null }
        val stub = container.requireView()
        // The label has to name the stub account's username, which is read from the test server by
        // account id.
        val guest = server.username(activity.metaRepository.currentAccount!!.id)
        waitFor(what = "the label") { stub.findViewById<TextView>(R.id.label).text.contains(guest) }
        for (id in listOf(R.id.clever_login, R.id.google_login, R.id.microsoft_login, R.id.real_facebook_login)) {
            assertEquals(View.VISIBLE, stub.findViewById<View>(id).visibility)
        }
        // The settings button is found by its content description, not by its text.
        stub.findViewsWithText("Settings", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).single().performClick()
        waitFor(what = "the settings") { nav.currentDestination?.id == R.id.settingsFragment }
        back()

        signInAsAlice()
        waitFor(what = "alice's profile") {
            val shown = tab<ProfileContainerFragment>().childFragmentManager.findFragmentById(R.id.container)
            // After signing in, the container swaps its child for the user's profile.
            shown is ProfileFragment && shown.view?.findViewById<TextView>(R.id.username)?.text == "alice"
        }
    }

    @Test
    fun settingsSaveTheBylineUploadATakenPictureClearHistoryAndSignOut() {
        launch()
        signInAsAlice()
        val dao = activity.metaRepository.metaDatabase.storyboardDao()
        // One history entry gives clearing the history something to remove.
        runBlocking(Dispatchers.IO) { dao.insertHistory(StoryboardHistoryEntity(storyboardId = "sb-forest")) }
        nav.navigate(MainFragmentDirections.toSettingsFragment())
        waitFor(what = "the settings") { nav.currentDestination?.id == R.id.settingsFragment && screen.view != null }
        val settings = screen.requireView()
        val save = settings.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.save)
        val byline = settings.findViewById<TextInputLayout>(R.id.byline_edit_layout).editText!!
        waitFor(what = "alice's byline") { byline.text.toString() == "Explorer of stories" }
        // Save stays hidden until the byline differs from the stored one.
        assertFalse(save.isVisible)
        byline.setText("Night owl")
        waitFor(what = "the save action") { save.isVisible }

        // One save sends both: a save that ends while a picture is being taken drops the picture.
        val popup = openPhotoPopup(settings)
        // Choosing an existing photo goes through a chooser intent.
        popup.findViewsWithText(activity.getString(R.string.take_select_photo_select)).single().performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // The camera permission and an app that resolves ACTION_IMAGE_CAPTURE are both set up
        // before the take action is chosen.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "Camera" } })
        openPhotoPopup(settings).findViewsWithText(activity.getString(R.string.take_select_photo_take)).single().performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        val photo = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes the image into the file the camera intent named as its output, found by the Uri's
        // last path segment in the app's external pictures directory.
        File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.lastPathSegment!!).writeBytes(Base64.decode(PNG, Base64.DEFAULT))
        // The result carries no intent data, as with a camera app that only writes to the output
        // file.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        settings.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
        // Loads the own user again from the backend to check that both changes arrived.
        val self = activity.metaRepository.loadSelf().also { it.observeForever { } }
        waitFor(what = "the saved byline and the uploaded picture") {
            val user = self.value?.data?.user
            // The uploaded picture's URL holds the user's id under /uploads/.
            !save.isVisible && user?.byLine == "Night owl" && user.profileImageUrl?.toString()?.contains("/uploads/u-alice-") == true
        }

        settings.findViewById<View>(R.id.clear_history).performClick()
        // getLastHistoryEntry returns null once no history is left.
        waitFor(what = "the cleared history") { runBlocking(Dispatchers.IO) { dao.getLastHistoryEntry() } == null }
        settings.findViewById<View>(R.id.sign_out).performClick()
        waitFor(what = "the main screen as a stub account") {
            // Signing out returns to the main screen under a stub account.
            nav.currentDestination?.id == R.id.mainFragment && activity.metaRepository.currentAccount?.isStub == true
        }
    }

    private fun openPhotoPopup(settings: View): View {
        settings.findViewById<View>(R.id.profile_icon).performClick()
        val popup = shadowOf(activity.application).latestPopupWindow
        waitFor(what = "the take/select popup") {
            // The popup's texts come from data binding, and the wait ends only when no binding is
            // pending, so the texts exist before they are searched.
            popup.isShowing && DataBindingUtil.getBinding<ViewDataBinding>((popup.contentView as ViewGroup).getChildAt(0))?.hasPendingBindings() == false
        }
        return popup.contentView
    }

    @Test
    fun settingsOfferSaveAgainAfterALinkWasOpenedOverThem() {
        val controller = launch()
        nav.navigate(MainFragmentDirections.toSettingsFragment())
        waitFor(what = "the settings") { nav.currentDestination?.id == R.id.settingsFragment && screen.view != null }
        // A deep link delivered to the running activity opens the storyboard on top of settings.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("meta://e/sb-forest")))
        waitFor(what = "the storyboard") { nav.currentDestination?.id == R.id.storyboardDetailFragment }
        nav.popBackStack()
        waitFor(what = "the settings again") { nav.currentDestination?.id == R.id.settingsFragment && screen.view != null }
        val settings = screen.requireView()
        // After returning to settings, editing the byline must show the save action again.
        settings.findViewById<TextInputLayout>(R.id.byline_edit_layout).editText!!.setText("Night owl")
        waitFor(what = "the save action") { settings.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.save).isVisible }
    }

    @Test
    fun theScannerDeniedTheCameraFinishesCancelled() {
        val app = RuntimeEnvironment.getApplication()
        addBackCamera()
        // Starts the scanner alone, without the main activity.
        val controller = setUpActivity(BarcodeScanActivity::class.java, BarcodeScanActivity.getIntent(app))
        val scanner = controller.get()
        val preview = scanner.findViewById<SurfaceView>(R.id.camera_preview)
        shadowOf(preview).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(preview.holder) }
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).lastRequestedPermission.requestedPermissions.single())

        // Pauses first, as a permission dialog does, then resumes so the denied result is handled
        // on return.
        controller.pause()
        scanner.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        controller.resume()
        // A denial ends the scanner with RESULT_CANCELED.
        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).resultCode)
    }

    @Test
    @Config(shadows = [CameraInUse::class])
    fun theScannerWaitsBetweenStartsOfACameraInUse() {
        // With CameraInUse.inUse set, camera starts go through the CameraInUse shadow applied by
        // Config.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        addBackCamera()
        // Also registers a back camera with the legacy Camera API, alongside the camera2 one from
        // addBackCamera.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        CameraInUse.inUse = true
        val scanner = setUpActivity(BarcodeScanActivity::class.java, BarcodeScanActivity.getIntent(app)).get()
        val preview = scanner.findViewById<SurfaceView>(R.id.camera_preview)
        shadowOf(preview).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(preview.holder) }

        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        // Runs at most 100 tasks, so the loop still ends if failed starts were reposted at once
        // and the looper never went idle.
        while (!looper.isIdle && tasks++ < 100) looper.runOneTask()
        // An idle looper shows that retries wait on a delay instead of filling the main looper.
        assertTrue("the failed starts hold up the screen", looper.isIdle)
        CameraInUse.inUse = false
        // Advances the looper 2 seconds with the camera free, so a delayed retry runs; a preview
        // size above zero shows that the start went through.
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(scanner.viewModel.previewSize.width > 0)
    }

    /** A back camera, as the scanner looks for one. */
    private fun addBackCamera() {
        // Registers camera "0" with a back-facing lens in the camera2 CameraManager shadow.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)).addCamera("0",
            ShadowCameraCharacteristics.newCameraCharacteristics().also {
                shadowOf(it).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            })
    }

    /**
     * Wraps the platform's search, which fills a list passed in, into one that returns the list.
     */
    private fun View.findViewsWithText(text: String, flags: Int = View.FIND_VIEWS_WITH_TEXT) =
        ArrayList<View>().also { findViewsWithText(it, text, flags) }

    companion object {
        /** A 1x1 PNG, what the camera app writes. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    }
}
