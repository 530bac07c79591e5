/*
 * Tests the player's media scenes (camera, 360 photo and video, the video-app scene, web page, AR
 * modes) under Robolectric against the test backend. A @Before step sets up the fake device: a
 * back-facing camera, a game rotation vector sensor and the camera permission. play returns the
 * ActivityController rather than the activity, so a test can pause and resume it. Helpers wait for
 * the scene fragment to show a given scene, for the error snackbar and for the close reason. Tests
 * check views inside the scene fragment and what the server recorded.
 */
package io.syviro.sdk.ui.scene

import android.Manifest
import android.app.Application
import android.content.pm.PackageInfo
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.flurgle.camerakit.CameraView
import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.setUpActivity
import com.syviro.metaverse.testing.waitFor

import io.syviro.sdk.Meta
import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.ProcessResponseResponse
import io.syviro.sdk.ui.StoryboardActivity
import io.syviro.sdk.ui.StoryboardViewModel
import io.syviro.sdk.ui.ar.ARMode

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSensor

@Config(application = Application::class)
class MediaScenesTest : WithBackend() {
    /**
     * A getter, so each use reads the current application instead of one captured when the
     * instance was created.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A device with a rear camera and a game rotation sensor, the camera permission granted. */
    @Before
    fun device() {
        // Registers camera 0 as back-facing, so the camera scene has a device to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Adds a TYPE_GAME_ROTATION_VECTOR sensor to the shadow SensorManager. No readings are
        // ever pushed to it, which the AR mode test relies on.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun play(storyboardId: String): ActivityController<StoryboardActivity> {
        Meta.initialize(app, "u-alice_alice-token")
        // Returns the controller itself rather than get(), so a test can drive lifecycle steps
        // such as pause and resume.
        return setUpActivity(StoryboardActivity::class.java, Meta.getStoryboardIntent(app, storyboardId))
    }

    /**
     * The same activity-scoped view model lookup, written with the indexing operator.
     */
    private val StoryboardActivity.viewModel get() = ViewModelProviders.of(this)[StoryboardViewModel::class.java]

    /** Moves to a scene the way the player follows the backend's answer. */
    private fun StoryboardActivity.goTo(sceneId: String) = apply {
        waitFor(what = "the storyboard") { viewModel.currentScene.value != null }
        // Jumps with the SCENE type and an id, the shape of a backend answer naming the next
        // scene.
        viewModel.transition(ProcessResponseResponse.Type.SCENE, sceneId)
    }

    /** The view of the scene fragment once it shows [sceneId]. */
    private fun StoryboardActivity.scene(sceneId: String): View {
        var view: View? = null
        waitFor(what = "the scene $sceneId") {
            // The fragment in scene_container may still be one for an earlier scene, so the
            // current scene's id is checked as well.
            view = supportFragmentManager.findFragmentById(R.id.scene_container)?.view
            viewModel.currentScene.value?.id == sceneId && view?.isShown == true
        }
        return view!!
    }

    private fun StoryboardActivity.closeReason(): Int {
        waitFor(what = "the player to close") { isFinishing }
        // -1 is the value when the result carries no close reason.
        return shadowOf(this).resultIntent.getIntExtra(Meta.StoryboardResult.CLOSE_REASON, -1)
    }

    @Test
    fun cameraScenePictureIsPreviewedSavedAndSubmitted() {
        val player = play("sb-hall").get()
        val controls = player.scene("s-photo").findViewById<ViewGroup>(R.id.camera_controls)
        // Waits for the CameraView to report started before taking the picture.
        waitFor(what = "the camera") { player.findViewById<CameraView>(R.id.camera_view).isStarted }
        // The same primary_action is clicked again later, to submit the picture shown in the
        // preview.
        controls.findViewById<View>(R.id.primary_action).performClick()
        waitFor(what = "the preview") { controls.findViewById<View>(R.id.preview).isShown }
        // the scene's default side is the front camera (facing 1)
        assertEquals(1, player.viewModel.pictureData.value!!.second)

        // without the storage permission, saving asks for it and leaves the save button
        val save = controls.findViewById<View>(R.id.save_media)
        save.performClick()
        // lastRequestedPermission records what the activity asked for. The save button staying
        // shown means nothing was saved.
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), shadowOf(player).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(save.isShown)
        // Granted directly on the shadow application rather than through a permission result, so
        // the second click finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        save.performClick()
        waitFor(what = "the picture to be saved") { controls.findViewById<View>(R.id.save_media_done).isShown }

        controls.findViewById<View>(R.id.primary_action).performClick()
        waitFor(what = "the next scene") { player.viewModel.currentScene.value?.id == "s-tour" }
        // mediaBytes > 0 shows the picture's bytes reached the server under response r-photo.
        waitFor(what = "the picture to be sent") { server.answers().any { it.responseId == "r-photo" && it.mediaBytes > 0 } }
    }

    @Test
    fun photo360LoadsItsPhotoAndNextMovesOn() {
        val player = play("sb-statue").get().goTo("s-panorama")
        val scene = player.scene("s-panorama")
        waitFor(what = "the panorama") {
            // Both an image and a hidden spinner are required, since the spinner also hides when
            // the photo fails to load.
            scene.findViewById<ImageView>(R.id.vr_image_view).drawable != null && !scene.findViewById<View>(R.id.spinner).isShown
        }
        scene.findViewById<View>(R.id.next).performClick()
        assertEquals(Meta.CloseReason.COMPLETION, player.closeReason())
        // The panorama's next button ends the storyboard, and the single recorded answer names
        // s-panorama as the scene it came from.
        assertEquals("s-panorama", server.answers().single().sceneId)
    }

    @Test
    fun video360LoadsItsVideoAndNextMovesOn() {
        val player = play("sb-hall").get().goTo("s-tour")
        val scene = player.scene("s-tour")
        // A hidden spinner is taken as the sign that the first frame has arrived.
        waitFor(what = "the first frame") { !scene.findViewById<View>(R.id.spinner).isShown }
        scene.findViewById<View>(R.id.next).performClick()
        waitFor(what = "the next scene") { player.viewModel.currentScene.value?.id == "s-map" }
    }

    @Test
    fun video360LoadErrorShowsItsMessageAndRetries() {
        val player = play("sb-hall").get().goTo("s-lost-tour")
        // The video in s-lost-tour fails to load. scene() is called only to wait for the fragment
        // before looking for the snackbar.
        player.scene("s-lost-tour")
        val first = player.snackbar()
        assertEquals(app.getString(R.string.load_scene_error_message), first.findViewById<TextView>(R.id.snackbar_text).text.toString())
        val retry = first.findViewById<Button>(R.id.snackbar_action)
        assertEquals(app.getString(R.string.try_again), retry.text.toString())
        retry.performClick()
        // The retry has to bring up a new snackbar; the identity check (!==) stops the first one
        // from satisfying the wait.
        player.snackbar { it !== first }
    }

    private fun StoryboardActivity.snackbar(which: (View) -> Boolean = { true }): View {
        var bar: View? = null
        waitFor(what = "the error snackbar") {
            // Searched from the root view, since the snackbar may be attached outside the scene
            // container. The text's grandparent is taken as the bar.
            bar = findViewById<View>(R.id.scene_container).rootView.findViewById<View>(R.id.snackbar_text)?.parent?.parent as? View
            // which lets a caller reject a bar it has already seen, as the retry test does.
            bar?.isShown == true && which(bar!!)
        }
        return bar!!
    }

    @Test
    fun youTubeSceneOffersTheAppAndGivesThePlayerTheVideo() {
        // The controller is kept so the activity can be paused and resumed after the app is
        // installed.
        val controller = play("sb-statue")
        val player = controller.get()
        val scene = player.scene("s-film")
        val install = scene.findViewById<View>(R.id.install)
        waitFor(what = "the install button") { install.isShown }
        install.performClick()
        // Without the app installed, the scene offers install, which starts the store's market URI
        // for that package.
        assertEquals("market://details?id=com.google.android.youtube", shadowOf(player).nextStartedActivity.dataString)

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.youtube" })
        // After installing the package on the shadow PackageManager, pausing and resuming makes
        // the scene look for the app again.
        controller.pause().resume()
        waitFor(what = "the video in the player") {
            (scene.findViewById<ViewGroup>(R.id.video_container).getChildAt(0) as? TextView)?.text == "statueStory"
        }
        // Once the video is in the player, the install button is no longer shown.
        assertTrue(!install.isShown)
        scene.findViewById<View>(R.id.next).performClick()
        waitFor(what = "the next scene") { player.viewModel.currentScene.value?.id == "s-panorama" }
    }

    @Test
    fun webSceneLoadsItsPageAndItsNextButtonMovesOn() {
        val player = play("sb-hall").get().goTo("s-map")
        val scene = player.scene("s-map")
        // The page URL is the server's address plus pages/museum-map, as recorded by lastLoadedUrl
        // on the shadow WebView.
        assertEquals(server.url() + "pages/museum-map", shadowOf(scene.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        val next = scene.findViewById<Button>(R.id.next)
        // The label is checked to be exactly Done; clicking it then ends the storyboard.
        assertEquals("Done", next.text.toString())
        next.performClick()
        assertEquals(Meta.CloseReason.COMPLETION, player.closeReason())
    }

    @Test
    fun arModeMenuOffersTheOtherModesAndTheChoiceHoldsForTheNextStoryboard() {
        val first = play("sb-lighthouse").get()
        first.scene("s-welcome")
        val character = first.findViewById<View>(R.id.character)
        // ARLite places the character by the device's rotation, which has not been reported yet
        assertEquals(View.INVISIBLE, character.visibility)
        first.findViewById<View>(R.id.menu).performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView
        // Expected visibility of each entry, in order: ARCore gone, ARLite and static visible.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.mode_ar_core, R.id.mode_ar_lite, R.id.mode_static).map { menu.findViewById<View>(it).visibility })
        menu.findViewById<View>(R.id.mode_static).performClick()
        // Choosing static shows the character without waiting for any rotation reading.
        waitFor(what = "the character in place") { character.visibility == View.VISIBLE }

        val next = play("sb-forest").get()
        next.scene("s-greet")
        // A second player, in a new activity, starts in ARMode.NONE, so the static choice carried
        // over from the first player.
        assertEquals(ARMode.NONE, next.viewModel.arMode.value)
        waitFor(what = "the character in place") { next.findViewById<View>(R.id.character).visibility == View.VISIBLE }
    }

    @Test
    fun portalVideo360WithoutArPlaysItsVideoInTheVrView() {
        val player = play("sb-hall").get().goTo("s-portal-tour")
        val scene = player.scene("s-portal-tour")
        // A null arHelper shows that no AR setup was made for this portal scene.
        assertEquals(null, player.arHelper)
        waitFor(what = "the first frame") { !scene.findViewById<View>(R.id.spinner).isShown }
    }

    @Test
    fun photo360WhosePhotoFailsToLoadShowsTheError() {
        val player = play("sb-statue").get().goTo("s-lost-panorama")
        val scene = player.scene("s-lost-panorama")
        waitFor(what = "the load error") { scene.findViewById<View>(R.id.error).isShown }
        // On a load error the spinner is hidden too, so a hidden spinner alone does not mean the
        // photo loaded.
        assertTrue(!scene.findViewById<View>(R.id.spinner).isShown)
    }

    @Test
    fun youTubeSceneWithTheAppInstalledGivesThePlayerTheVideo() {
        // Installed before play, so the scene goes straight to the video without offering install.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.youtube" })
        val scene = play("sb-statue").get().scene("s-film")
        waitFor(what = "the video in the player") {
            (scene.findViewById<ViewGroup>(R.id.video_container).getChildAt(0) as? TextView)?.text == "statueStory"
        }
    }
}
