/*
 * Hosts the storyboard player screen. It reads a storyboard ID from the launching intent and asks
 * StoryboardViewModel to load it. It then reacts to the view model's LiveData by putting in one
 * scene fragment per scene type and arranging the camera preview, the ARCore container, the
 * background image or web page and the scene audio around it. The requested AR mode flows from the
 * view model's arMode into setArMode, which either opens an ARHelper session (installing ARCore
 * when needed) or tears it down and falls back to the plain camera view. Every exit path writes a
 * close reason into one shared result intent before finishing.
 */
package io.syviro.sdk.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.preference.PreferenceManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.flurgle.camerakit.CameraView
import com.google.android.material.snackbar.Snackbar
import com.google.ar.core.ArCoreApk
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException

import io.syviro.sdk.Meta
import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.AudioOptions
import io.syviro.sdk.internal.cloud.model.BackgroundOptions
import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.cloud.model.BaseScene.Type
import io.syviro.sdk.ui.ar.ARHelper
import io.syviro.sdk.ui.ar.ARMode
import io.syviro.sdk.ui.scene.BaseSceneFragment
import io.syviro.sdk.ui.scene.InvalidSceneDialogFragment
import io.syviro.sdk.ui.scene.camera.CameraSceneFragment
import io.syviro.sdk.ui.scene.character.CharacterSceneFragment
import io.syviro.sdk.ui.scene.item.ItemSceneFragment
import io.syviro.sdk.ui.scene.photo360.Photo360SceneFragment
import io.syviro.sdk.ui.scene.video360.Video360SceneFragment
import io.syviro.sdk.ui.scene.webview.WebViewSceneFragment
import io.syviro.sdk.ui.scene.youtube.YouTubeSceneFragment
import io.syviro.sdk.ui.widget.MediaControllerView
import io.syviro.sdk.ui.widget.MoveArControllerView

import kotlinx.android.synthetic.main.activity_storyboard.*

import timber.log.Timber

class StoryboardActivity : AppCompatActivity() {
    /**
     * Camera callbacks arrive on a dedicated daemon thread's looper rather than the main thread;
     * onDestroy quits that looper, so this handler must not be used afterwards.
     */
    private val cameraCallbackHandler = HandlerThread("CameraCallback").apply { isDaemon = true; start() }.run { Handler(looper) }
    private lateinit var storyboardMenu: StoryboardMenuView
    private lateinit var storyboardMenuWindow: PopupWindow
    private lateinit var viewModel: StoryboardViewModel
    /**
     * Passed to ARCore's requestInstall as its user-requested flag. It becomes false once an
     * install has been requested, so the next attempt only checks the result, and goes back to
     * true when the user declines, so a later attempt prompts again.
     */
    private var userRequestedArCoreInstall = true
    /**
     * Mode last applied by setArMode, while the view model's arMode holds the requested one; this
     * copy drives the menu selection, background frame visibility and the move button.
     */
    private var arMode: ARMode? = null
    /**
     * Kept so that a cleared error in the view model can dismiss the indefinite snackbar it
     * created.
     */
    private var errorSnackbar: Snackbar? = null

    /**
     * Current ARCore session wrapper. It is set only in AR_CORE mode after a session opens, and
     * stays registered as a lifecycle observer for as long as it is held here.
     */
    var arHelper: ARHelper? = null
        private set

    /**
     * Returns ARCore's install status, or null when the user declined installation.
     * INSTALL_REQUESTED means the install flow took over, so setArMode stops and tries again when
     * the mode is delivered on the next resume.
     */
    private fun installArCore(): ArCoreApk.InstallStatus? = try {
        ArCoreApk.getInstance().requestInstall(this, userRequestedArCoreInstall)
    } catch (e: UnavailableUserDeclinedInstallationException) {
        null
    }.also {
        if (it == ArCoreApk.InstallStatus.INSTALL_REQUESTED) {
            userRequestedArCoreInstall = false
        }
    }

    /**
     * Held as one instance so onPause can remove exactly the observer that onResume added.
     */
    private val arModeObserver = Observer<ARMode?> {
        setArMode(it)
    }

    /**
     * Brings views and the ARHelper in line with the given mode. For a CAMERA scene an AR_CORE
     * request only restarts the plain preview and returns before arMode is recorded, so no ARCore
     * session opens from here. AR_CORE keeps a valid session, does nothing if the scene needs no
     * camera, and otherwise installs ARCore and opens a session in ar_container. Any other mode,
     * null included, destroys the session and shows the camera view when the scene needs it.
     */
    private fun setArMode(value: ARMode?) {
        // A missing scene counts as not requiring the camera.
        val requiresCamera = viewModel.currentScene.value?.requiresCamera == true
        if (viewModel.currentScene.value?.type == Type.CAMERA && ARMode.AR_CORE == value) {
            camera_view.start()
            return
        }

        Timber.d(
            "arMode=%s/%s, arHelper?.isValid=%s, requiresCamera=%s",
            arMode,
            value,
            arHelper?.isValid,
            requiresCamera
        )

        // Recorded before the branches, so even the early returns below leave the new mode as the
        // applied one.
        arMode = value
        // Closes the menu; it reads arMode again as its selected mode each time it is opened.
        storyboardMenuWindow.dismiss()

        when (value) {
            ARMode.AR_CORE -> {
                // A valid session is kept; an invalid one falls through and a new session is
                // created.
                if (arHelper != null && arHelper?.isValid == true) {
                    return
                }

                if (!requiresCamera) {
                    return
                }

                val installStatus = installArCore()
                if (installStatus == ArCoreApk.InstallStatus.INSTALL_REQUESTED) {
                    return
                }
                if (installStatus == null) {
                    // User declined installation
                    viewModel.setARMode(ARMode.DEFAULT)
                    userRequestedArCoreInstall = true
                    return
                }
                // Stop and hide the camera view before starting the AR session
                camera_view.stop()
                camera_view.visibility = View.GONE
                // Creation failures go through the same handler as later session errors, which
                // picks a dialog, a permission request, the camera-busy message or a fallback to
                // DEFAULT by exception type.
                val helper = try {
                    ARHelper.newSession(ar_container, ::onArCoreSessionException)
                } catch (e: Throwable) {
                    onArCoreSessionException(e)
                    return
                }
                // Registering the helper ties its session to this activity's lifecycle until the
                // non-AR branch removes it.
                lifecycle.addObserver(helper)
                ar_container.visibility = View.VISIBLE
                arHelper = helper
            }
            else -> {
                // Leaving AR mode ends any move-object gesture so the scene container is visible
                // again.
                onArMoveObjectEnd()
                // With no session to tear down and the preview already running there is nothing to
                // switch, so this also skips the move-button refresh.
                if (arHelper == null && camera_view.isStarted) {
                    return
                }
                arHelper?.let {
                    it.destroy()
                    lifecycle.removeObserver(it)
                }
                arHelper = null
                if (requiresCamera) {
                    // The preview is enabled only when the view model reports a rear-facing
                    // camera.
                    camera_view.isEnabled = viewModel.hasRearFacingCamera
                    camera_view.visibility = View.VISIBLE
                    camera_view.start()
                }
            }
        }
        // The move button depends on both arMode and the scene type, so it is refreshed after
        // every mode change that gets this far.
        updateMoveArObjectButtonVisibility()
    }


    @SuppressLint("CheckResult", "DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the screen on for the whole time the storyboard plays.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_storyboard)
        AndroidBug5497Workaround(this)
        viewModel = ViewModelProviders.of(this).get(StoryboardViewModel::class.java)
        // Entering move mode starts a plane search and hides the scene, leaving it cancels the
        // search, and the pin button commits the new placement; the last two both end in
        // onArMoveObjectEnd.
        findViewById<MoveArControllerView>(R.id.move_ar_object).onEnterMoveMode = ::beginArMoveObject
        findViewById<MoveArControllerView>(R.id.move_ar_object).onExitMoveMode = ::cancelArMoveObject
        findViewById<Button>(R.id.pin_ar_move_object).setOnClickListener { commitArMoveObject() }

        // Camera events go straight to the view model on the background handler thread, not the
        // main thread.
        camera_view.setCameraListener(viewModel.cameraCallback, cameraCallbackHandler)
        @Suppress("DEPRECATION")
        camera_view.setVideoQuality(1)
        camera_view.setJpegQuality(100)
        camera_view.setOnCameraStartErrorListener { onFailedToConnectToCamera() }

        // The audio controller follows this activity's lifecycle.
        lifecycle.addObserver(findViewById<MediaControllerView>(R.id.audio_controller))

        // Setting a plain WebViewClient keeps link navigation inside this web view; JavaScript,
        // DOM storage and a wide viewport with overview mode let full pages render scaled as a
        // backdrop.
        background_webview.webViewClient = WebViewClient()
        background_webview.webChromeClient = WebChromeClient()
        with(background_webview.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        background_webview.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
        // Consuming every touch keeps the background page from scrolling or reacting to taps.
        background_webview.setOnTouchListener { v, event -> return@setOnTouchListener true }

        initializeOverflowMenu()

        // Each scene, or null while loading, rebuilds the scene fragment and recomputes the menu's
        // allowed modes, which depend on whether the current scene disables AR.
        viewModel.currentScene.observe(this) {
            updateSceneFragment(it)
            updateStoryboardMenuAllowedModes()
        }
        // Rotation tracking is tied to the lifecycle only when a rear camera exists.
        if (viewModel.hasRearFacingCamera) {
            lifecycle.addObserver(viewModel.rotationMatrix)
        }

        // A non-null close reason ends the experience with RESULT_OK and that reason in the result
        // intent.
        viewModel.experienceFinished.observe(this) {
            if (it != null) {
                resultIntent.putExtra("io.syviro.metaverse.storyboard.CLOSE_REASON", it)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }

        // A non-null error shows an indefinite snackbar with an action button only when both label
        // and action are present; null dismisses the one shown before.
        viewModel.error.observe(this) { error ->
            if (error != null) {
                errorSnackbar = Snackbar.make(scene_container, error.message, Snackbar.LENGTH_INDEFINITE).apply {
                    if (error.actionId != null && error.action != null) {
                        setAction(error.actionId) { error.action?.run() }
                    }
                    show()
                }
            } else {
                errorSnackbar?.dismiss()
                errorSnackbar = null
            }
        }

        // The user string is shown as a dash-prefixed line together with the advanced text in a
        // dialog tagged by name.
        viewModel.invalidExperienceError.observe(this) {
            if (it != null) {
                InvalidSceneDialogFragment.newInstance(viewModel.storyboardId, "- " + it.userString, it.advancedText)
                    .show(supportFragmentManager, "InvalidSceneDialog")
            }
        }

        // ARCore support can be reported after scenes load, so the allowed modes are recomputed
        // when it changes.
        viewModel.arSupported.observe(this) {
            updateStoryboardMenuAllowedModes()
        }

        // Progress arrives as a fraction: 0.42 becomes 42 on the bar, and null hides the bar.
        viewModel.processResponseProgress.observe(this) {
            if (it != null) {
                process_response_progress.visibility = View.VISIBLE
                process_response_progress.progress = (it * 100).toInt()
            } else {
                process_response_progress.visibility = View.GONE
            }
        }

        // Runs after the view model and menu exist, since it writes to the result intent and calls
        // loadStoryboard.
        loadExperienceFromIntent()

        if (!viewModel.hasGameRotationSensor) {
            Snackbar.make(scene_container, R.string.experience_missing_sensors_warning, Snackbar.LENGTH_LONG).show()
        }

        // Tints the menu icon for each started scene fragment: the control colour on LIGHT scenes,
        // white on others. The false argument leaves child fragments out.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                (f as? BaseSceneFragment<*>)?.run {
                    (findViewById<View>(R.id.menu) as ImageView).setColorFilter(
                        ContextCompat.getColor(this@StoryboardActivity,
                            if (sceneTheme == BaseSceneFragment.SceneTheme.LIGHT) R.color.controlNormal else android.R.color.white
                        )
                    )
                }
            }
        }, false)

        // Treats a visible frame ending more than 15% of the root height above the bottom as an
        // open keyboard. With a 2000 px root and a visible bottom of 1600, the gap of 400 exceeds
        // 300, so immersive mode is applied again.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            window.decorView.getWindowVisibleDisplayFrame(decorViewVisibleDisplayFrame)
            if ((window.decorView.rootView.height - decorViewVisibleDisplayFrame.bottom) > window.decorView.rootView.height * 0.15) {
                // keyboard is opened
                setImmersiveMode()
            }
        }

        setImmersiveMode()
    }

    /**
     * The message stays until the user taps OK, which cancels the experience with the
     * camera-in-use close reason. It is used both when the plain camera fails to start and when
     * ARCore reports the camera unavailable.
     */
    private fun onFailedToConnectToCamera() {
        val snackbar = Snackbar.make(scene_container, "Failed to connect to camera, another app might be using it. Try again later", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(android.R.string.ok) {
            resultIntent.putExtra("io.syviro.metaverse.storyboard.CLOSE_REASON", Meta.CloseReason.CANCELED_CAMERA_IN_USE)
            setResult(Activity.RESULT_CANCELED, resultIntent)
            finish()
        }
        snackbar.show()
    }

    /**
     * One Rect reused on every layout pass instead of a new one per callback.
     */
    private val decorViewVisibleDisplayFrame = Rect()

    /**
     * Regaining focus, such as after a dialog closes, applies immersive mode again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            setImmersiveMode()
        }
    }

    /**
     * Called from onCreate, onResume, focus gain and keyboard layout changes; the sticky flag lets
     * system bars that were swiped in hide again on their own.
     */
    private fun setImmersiveMode() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Picks the richest mode the menu may offer. AR_CORE needs ARCore support and a scene that
     * allows AR; otherwise DEFAULT needs a rear camera, a game rotation sensor and a scene that
     * allows AR; anything else gives NONE. For example, a capable device on an AR-disabled scene
     * gets NONE, and an unknown ARCore support value counts as unsupported.
     */
    private fun updateStoryboardMenuAllowedModes() {
        val arSupported = viewModel.arSupported.value == true
        val disabledForScene = viewModel.isArDisabledForCurrentScene()
        val arMode =
            if (arSupported && !disabledForScene) ARMode.AR_CORE
            else {
                if (viewModel.hasRearFacingCamera) {
                    if (viewModel.hasGameRotationSensor && !disabledForScene) {
                        ARMode.DEFAULT
                    } else {
                        ARMode.NONE
                    }
                } else {
                    ARMode.NONE
                }
            }
        storyboardMenu.allowedModes = arMode
    }

    override fun onTrimMemory(level: Int) {
        Log.d(TAG, "onTrimMemory($level)")
        super.onTrimMemory(level)
    }

    /**
     * Back closes the menu first if it is open; otherwise it asks before cancelling with the
     * user-action close reason.
     */
    override fun onBackPressed() {
        if (storyboardMenuWindow.isShowing) {
            storyboardMenuWindow.dismiss()
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.experience_back_button_dialog_title)
            .setMessage(R.string.experience_back_button_dialog_message)
            .setPositiveButton(R.string.yes) { di, _ ->
                di.dismiss()
                resultIntent.putExtra("io.syviro.metaverse.storyboard.CLOSE_REASON", Meta.CloseReason.CANCELED_USER_ACTION)
                setResult(Activity.RESULT_CANCELED, resultIntent)
                finish()
            }
            .setNegativeButton(R.string.no) { di, _ -> di.dismiss() }
            .show()

    }

    /**
     * Logs with a Throwable so the stack trace shows which path finished the activity.
     */
    override fun finish() {
        Timber.d(Throwable(), "Finishing StoryboardActivity")
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Observing here delivers the current mode to setArMode on every resume, which is how an
        // ARCore install attempt is retried after its flow returns.
        viewModel.arMode.observe(this, arModeObserver)
        viewModel.arMode.value?.let { viewModel.setARMode(it) }
        setImmersiveMode()
    }

    override fun onPause() {
        // Pairs with onResume: mode updates and the preview stop while paused, and the ARHelper
        // follows the lifecycle on its own as an observer.
        viewModel.arMode.removeObserver(arModeObserver)
        camera_view.stop()
        super.onPause()
    }

    override fun onDestroy() {
        // quitSafely lets callbacks already due run before the camera thread stops.
        cameraCallbackHandler.looper.quitSafely()
        super.onDestroy()
    }

    /**
     * Shared by every exit path: the storyboard ID is set at load time, and each finish adds its
     * close reason before setResult.
     */
    private val resultIntent = Intent()

    /**
     * Must run before any observer reaches updateStoryboardMenuAllowedModes or setArMode, since
     * both use the lateinit menu fields.
     */
    private fun initializeOverflowMenu() {
        storyboardMenu = StoryboardMenuView(this)
        storyboardMenu.onMenuItemClickListener = storyboardMenuItemClickListener
        storyboardMenuWindow = PopupWindow(this).apply {
            contentView = storyboardMenu
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.bg_storyboard_menu, null))
            // Focusable so the popup takes input while shown; however it is dismissed, the scrim
            // is hidden again.
            isFocusable = true
            setOnDismissListener { storyboard_scrim.visibility = View.GONE }
            animationStyle = android.R.style.Animation_Activity
        }

        findViewById<ImageView>(R.id.menu).setOnClickListener {
            storyboard_scrim.visibility = View.VISIBLE
            // The menu shows the mode actually applied, not only the one requested.
            storyboardMenu.selectedMode = arMode
            storyboardMenuWindow.showAtLocation(scene_container, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, resources.getDimensionPixelSize(R.dimen.menu_bottom_offset))
        }
    }

    private val storyboardMenuItemClickListener = object : StoryboardMenuView.OnMenuItemClickListener {
        override fun onArModeSelected(newMode: ARMode?) {
            // A null selection is ignored; a chosen mode goes to the view model and returns here
            // through arModeObserver.
            newMode?.let(viewModel::setARMode)
        }

        override fun onExitStoryboardClicked() {
            storyboardMenuWindow.dismiss()
            resultIntent.putExtra("io.syviro.metaverse.storyboard.CLOSE_REASON", Meta.CloseReason.CANCELED_USER_ACTION)
            setResult(Activity.RESULT_CANCELED, resultIntent)
            finish()
        }

        // Reports to the view model before finishing with the report close reason.
        override fun onReportStoryboardClicked() {
            storyboardMenuWindow.dismiss()
            viewModel.reportExperience()
            resultIntent.putExtra("io.syviro.metaverse.storyboard.CLOSE_REASON", Meta.CloseReason.CANCELED_REPORT)
            setResult(Activity.RESULT_CANCELED, resultIntent)
            finish()
        }
    }

    /**
     * A VIEW intent with a URI takes the ID from it; other intents use the storyboard_id extra.
     * The ID, even when null, is stored in the result intent first, and a null ID finishes without
     * loading.
     */
    private fun loadExperienceFromIntent() {
        val id = when {
            intent.action == Intent.ACTION_VIEW -> {
                if (intent.data != null) {
                    // For a view link the ID is the last path segment, for example
                    // ".../storyboards/abc123" gives "abc123". An empty path, like a missing
                    // extra, yields a null ID, which closes the player.
                    intent.data!!.pathSegments.lastOrNull()
                } else {
                    intent.getStringExtra(Extra.STORYBOARD_ID)
                }
            }
            else -> intent.getStringExtra(Extra.STORYBOARD_ID)
        }
        Timber.i("Loading storyboard $id")
        resultIntent.putExtra("io.syviro.metaverse.storyboard.STORYBOARD_ID", id)
        // finish() returns Unit, so the elvis branch both closes the activity and leaves this
        // method.
        viewModel.loadStoryboard(id ?: return finish())
    }

    /**
     * Called for each scene change. It resets camera facing and any move gesture first, and for a
     * null scene shows the spinner and stops. Otherwise it sets audio, chooses the backdrop and
     * installs the fragment for the scene type. A background URL takes precedence; without one, a
     * device lacking a rear camera blanks every backdrop view for non-camera scenes, camera scenes
     * switch to DEFAULT, and camera-requiring scenes apply arMode again.
     */
    @SuppressLint("CheckResult")
    private fun updateSceneFragment(scene: BaseScene?) {
        (findViewById<CameraView>(R.id.camera_view)).setFacing(0)
        cancelArMoveObject()
        updateMoveArObjectButtonVisibility()
        if (scene == null) {
            scene_spinner.visibility = View.VISIBLE
            return
        }
        Timber.d("scene(%s).requiresCamera=%s", scene.type, scene.requiresCamera)

        Timber.d("backgroundUrl='%s', hasRearFacingCamera=%s", scene.backgroundUrl, viewModel.hasRearFacingCamera)

        // Scenes with audio options start playback; others stop, release and collapse the
        // controller, so the previous scene's audio ends.
        scene.audioOptions?.let(::initSceneAudio) ?: stopSceneAudio()

        scene_spinner.visibility = View.GONE
        // loadBackground returns Unit, which is non-null, so the if after the elvis runs only when
        // backgroundUrl is null.
        scene.backgroundUrl?.let { loadBackground(it, scene.backgroundOptions) } ?: if (!viewModel.hasRearFacingCamera && scene.type != Type.CAMERA) {
            ar_container.visibility = View.INVISIBLE
            camera_view.isEnabled = false
            camera_view.visibility = View.INVISIBLE
            background_image.visibility = View.GONE
            background_webview.visibility = View.GONE
        } else {
            if (scene.type == Type.CAMERA) {
                setArMode(ARMode.DEFAULT)
            } else if (scene.requiresCamera) {
                if (arMode == ARMode.AR_CORE) {
                    ar_container.visibility = View.VISIBLE
                } else {
                    camera_view.isEnabled = true
                    camera_view.visibility = View.VISIBLE
                }
                // Applying the current mode again starts the session or preview if it is not
                // already running.
                setArMode(arMode)
            }
            background_image.visibility = View.GONE
            background_webview.visibility = View.GONE
        }
        // Types outside these seven throw IllegalArgumentException.
        val sceneFragment = when (scene.type) {
            Type.YOUTUBE -> YouTubeSceneFragment()
            Type.PHOTO_360 -> Photo360SceneFragment()
            Type.VIDEO_360 -> Video360SceneFragment()
            Type.CAMERA -> CameraSceneFragment()
            Type.CHARACTER -> CharacterSceneFragment()
            Type.ITEM -> ItemSceneFragment()
            Type.WEBVIEW -> WebViewSceneFragment()
            else -> throw IllegalArgumentException("Unsupported scene type: " + scene.type)
        }

        scene_container.visibility = View.VISIBLE
        // runOnCommit clears the placed AR objects only once the new fragment's transaction is
        // committed.
        supportFragmentManager.beginTransaction()
            .replace(R.id.scene_container, sceneFragment)
            .runOnCommit { arHelper?.clearVirtualObjects() }
            .commit()
    }

    /**
     * Shown only for CHARACTER scenes in AR_CORE mode.
     */
    @SuppressLint("CheckResult")
    private fun updateMoveArObjectButtonVisibility() {
        findViewById<MoveArControllerView>(R.id.move_ar_object).visibility =
            if (viewModel.currentScene.value?.type == Type.CHARACTER && arMode == ARMode.AR_CORE) View.VISIBLE else View.GONE
    }

    private fun initSceneAudio(options: AudioOptions) {
        findViewById<MediaControllerView>(R.id.audio_controller).playMedia(options.fileUrl)
        audio_controller.visibility = View.VISIBLE
    }

    /**
     * Hides the controller and frees its player.
     */
    private fun stopSceneAudio() {
        audio_controller.visibility = View.GONE
        audio_controller.releaseMedia()
        audio_controller.collapse()
    }

    /**
     * Image URLs, judged by file extension, go to the image view. arMode then picks the live view
     * that may show through: ar_container for AR_CORE, camera_view for DEFAULT, none otherwise.
     * That view stays visible only when the options mark the image as a frame. Any other URL loads
     * in the web view and hides the camera preview.
     */
    private fun loadBackground(url: String, options: BackgroundOptions?) {
        if (isImage(url)) {
            background_image.visibility = View.VISIBLE
            background_webview.visibility = View.GONE
            val viewWithFrame = when (arMode) {
                ARMode.AR_CORE -> ar_container
                ARMode.DEFAULT -> camera_view
                else -> null
            }

            if (options != null && options.isFrame) {
                viewWithFrame?.visibility = View.VISIBLE
            } else {
                viewWithFrame?.visibility = View.INVISIBLE
            }

            Glide.with(this)
                .load(url)
                .into(background_image)
        } else {
            background_image.visibility = View.GONE
            background_webview.visibility = View.VISIBLE
            background_webview.loadUrl(url)
            camera_view.visibility = View.INVISIBLE
        }
    }

    private fun showArModeSelectionDialog() {
        val options = arrayOf("ARCore", "ARLite", "None")
        val selected = options.indexOf(PreferenceManager.getDefaultSharedPreferences(this).getString("SELECTED_AR_MODE", null))
        AlertDialog.Builder(this).setSingleChoiceItems(options, selected) { di, item ->
            val selectedARMode = when (item) {
                0 -> ARMode.AR_CORE
                1 -> ARMode.DEFAULT
                else -> ARMode.NONE
            }
            viewModel.setARMode(selectedARMode)
            di.dismiss()
        }.show()
    }

    /**
     * Hides the scene so the AR view is unobstructed while a new plane is searched, and shows the
     * pin button to confirm.
     */
    private fun beginArMoveObject() {
        arHelper?.beginSearchForPlane()
        scene_container.visibility = View.GONE
        pin_ar_move_object.visibility = View.VISIBLE
    }

    private fun cancelArMoveObject() {
        arHelper?.cancelSearchForPlane()
        onArMoveObjectEnd()
    }

    private fun commitArMoveObject() {
        arHelper?.commitNewPlane()
        onArMoveObjectEnd()
    }

    /**
     * Shared end of every move gesture, called after cancel or commit and whenever AR mode is
     * left; it also clears the controller's own move state.
     */
    private fun onArMoveObjectEnd() {
        scene_container.visibility = View.VISIBLE
        pin_ar_move_object.visibility = View.GONE
        move_ar_object.setInMoveMode(false)
    }

    /**
     * Shown when ARCore reports this app's SDK too old: update this app through the store, or fall
     * back to DEFAULT mode.
     */
    private fun showArCoreSdkTooOldDialog() {
        AlertDialog.Builder(this)
            .setMessage("Failed to start ARCore, Metaverse might be out of date.")
            .setPositiveButton("Check for updates") { dialog, _ ->
                dialog.dismiss()
                openPlayStore("com.syviro.metaverse")
            }
            .setNegativeButton("Use ARLite") { dialog, _ ->
                dialog.dismiss()
                viewModel.setARMode(ARMode.DEFAULT)
            }
            .show()
    }

    /**
     * Shown when the installed ARCore is too old: update ARCore through the store, or fall back to
     * DEFAULT mode.
     */
    private fun showArCoreApkTooOldDialog() {
        AlertDialog.Builder(this)
            .setMessage("Failed to start ARCore, ARCore might be out of date.")
            .setPositiveButton("Check for updates") { dialog, _ ->
                dialog.dismiss()
                openPlayStore("com.google.ar.core")
            }
            .setNegativeButton("Use ARLite") { dialog, _ ->
                dialog.dismiss()
                viewModel.setARMode(ARMode.DEFAULT)
            }
            .show()
    }

    /**
     * Targets the Play Store activity directly when it is installed, skipping other market
     * handlers, and starts it in its own task. Without it, the store web page opens in whatever
     * handles the https link.
     */
    private fun openPlayStore(appId: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
        val otherApps = packageManager.queryIntentActivities(intent, 0)
        val playStoreActivity = otherApps.firstOrNull { it.activityInfo.applicationInfo.packageName == "com.android.vending" }

        if (playStoreActivity != null) {
            val activity = playStoreActivity.activityInfo
            val componentName = ComponentName(activity.applicationInfo.packageName, activity.name)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            intent.component = componentName
            startActivity(intent)
        } else {
            // Can't open app in play store, open website
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appId")
                )
            )
        }
    }

    /**
     * Maps ARCore failures to recovery: a too-old SDK or APK shows its update dialog, a
     * SecurityException asks for the camera permission, an unavailable camera shows the
     * camera-busy message, and anything else falls back to DEFAULT mode.
     */
    private fun onArCoreSessionException(e: Throwable) = when (e) {
        is UnavailableSdkTooOldException -> showArCoreSdkTooOldDialog()
        is UnavailableApkTooOldException -> showArCoreApkTooOldDialog()
        is SecurityException -> ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1000)
        is CameraNotAvailableException -> onFailedToConnectToCamera()
        else -> viewModel.setARMode(ARMode.DEFAULT)
    }

    private object Extra {
        internal const val STORYBOARD_ID = "storyboard_id"
    }

    companion object {
        private const val TAG = "ExpAct"
        private val IMG_FILE_EXTENSIONS = arrayOf("jpg", "jpeg", "jif", "jfif", "png", "gif", "tif", "tiff")

        // Edge-to-edge UI, immersive mode
        private const val SYSTEM_UI_VISIBILITY = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        /**
         * Builds the launch intent; the ID travels in the storyboard_id extra read by
         * loadExperienceFromIntent.
         */
        internal fun getStoryboardIntent(context: Context, id: String): Intent {
            val intent = Intent(context, StoryboardActivity::class.java)
            intent.putExtra(Extra.STORYBOARD_ID, id)
            return intent
        }

        /**
         * Compares only the last path segment with the extensions, ignoring case, so a query
         * string does not affect the result: a URL ending in photo.JPG?w=2 counts as an image, one
         * ending in /pic does not. A null URL, a URL without a path segment or a parse failure,
         * which is logged, gives false.
         */
        internal fun isImage(url: String?): Boolean {
            if (url != null) {
                try {
                    val lastPathSegment = Uri.parse(url).lastPathSegment ?: return false
                    return IMG_FILE_EXTENSIONS.any {
                        lastPathSegment.endsWith(it, true)
                    }
                } catch (tr: Throwable) {
                    Timber.e(tr, "Failed to parse'$url'")
                }
            }
            return false
        }
    }
}
