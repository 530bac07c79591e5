/*
 * Runs one scene of a storyboard: it takes the current scene from the view model shared by the
 * host activity, checks it once, and hands the checked value to the subclass or reports why it is
 * invalid. onAttach fetches the StoryboardViewModel and observes currentScene. The first non-null
 * scene stops the observation, runs validateScene, stores the result in scene, marks the fragment
 * valid and then calls onSceneChanged. A failed check opens InvalidSceneDialogFragment at once if
 * the fragment is resumed, or else it is held until onResume. The camera helpers look up a
 * CameraView in the activity's layout and pass calls on to it.
 */
package io.syviro.sdk.ui.scene

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flurgle.camerakit.CameraView
import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.ui.StoryboardActivity
import io.syviro.sdk.ui.StoryboardViewModel

abstract class BaseSceneFragment<SceneType : Any> : Fragment() {
    enum class SceneTheme {
        LIGHT,
        DARK
    }

    /**
     * The message puts "- " before each entry and joins them with newlines, e.g. ["no title", "bad
     * id"] gives "- no title\n- bad id".
     */
    class InvalidSceneException(messages: List<String>, val scene: BaseScene) : IllegalArgumentException(messages.joinToString("\n") { "- $it" })

    /**
     * Assigned only after validateScene succeeds; as a lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scene: SceneType
        protected set
    lateinit var mainViewModel: StoryboardViewModel
        protected set

    /**
     * Set to true only after a successful check and never set back to false.
     */
    private var isValid: Boolean = false

    /**
     * Holds at most one error; a later failure before resume replaces the earlier one.
     */
    private var pendingSceneError: InvalidSceneException? = null

    open val sceneTheme: SceneTheme
        get() { return SceneTheme.DARK }

    protected fun isValid(): Boolean {
        return isValid
    }

    @Suppress("unused")
    fun getStoryboardActivity(): StoryboardActivity? {
        return activity as? StoryboardActivity
    }

    @Suppress("FunctionName")
    @Throws(InvalidSceneException::class)
    protected abstract fun validateScene(scene: BaseScene): SceneType

    @Suppress("FunctionName")
    protected abstract fun onSceneChanged(scene: SceneType)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The provider is keyed on the host activity, so every fragment in that activity gets the
        // same StoryboardViewModel instance.
        mainViewModel = ViewModelProviders.of(activity!!)[StoryboardViewModel::class.java]
        mainViewModel.currentScene.observe(this, sceneObserver)
    }

    private val sceneObserver = object : Observer<BaseScene> {
        override fun onChanged(newScene: BaseScene?) {
            if (newScene != null) {
                // Removed before validating, so validation runs at most once per attach whether it
                // passes or fails; later scene values are not seen unless onAttach runs again.
                mainViewModel.currentScene.removeObserver(this)
                val validScene = try {
                    validateScene(newScene)
                } catch (ex: InvalidSceneException) {
                    showInvalidSceneError(ex)
                    // Returning here leaves scene unassigned and isValid false.
                    return
                }
                scene = validScene
                isValid = true
                // Called last, so the subclass can already read scene and isValid().
                onSceneChanged(validScene)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val pending = pendingSceneError
        if (pending != null) {
            // Cleared before showing, so the held error is shown only once.
            pendingSceneError = null
            showInvalidSceneError(pending)
        }
    }

    private fun showInvalidSceneError(ex: InvalidSceneException) {
        // When the fragment is not resumed, the error is held and shown once it resumes.
        if (isResumed) {
            // The message always comes from the joinToString in the constructor, so it is
            // non-null.
            InvalidSceneDialogFragment.newInstance(
                mainViewModel.storyboardId,
                ex.message!!,
                ex.scene.toString())
                .show(childFragmentManager, "InvalidSceneDialog")
        } else {
            pendingSceneError = ex
        }
    }

    @Suppress("unused")
    protected fun setFacing(facing: Int) {
        // Unlike the other camera helpers, this throws when the fragment has no activity instead
        // of doing nothing.
        val sceneFragment = activity!!
        val cameraView = sceneFragment.findViewById<CameraView>(R.id.camera_view)
        cameraView?.setFacing(facing)
    }

    @Suppress("unused")
    fun captureImage() {
        val sceneFragment = activity
        if (sceneFragment != null) {
            val cameraView = sceneFragment.findViewById<CameraView>(R.id.camera_view)
            cameraView?.captureImage()
        }
    }

    @Suppress("unused")
    fun startVideoCapture(): Boolean {
        val sceneFragment = activity
        if (sceneFragment != null) {
            val cameraView = sceneFragment.findViewById<CameraView>(R.id.camera_view)
            // False when there is no activity or no camera_view in its layout.
            return cameraView?.startRecordingVideo() ?: false
        }

        return false
    }

    @Suppress("unused")
    fun stopVideoCapture() {
        val sceneFragment = activity
        if (sceneFragment != null) {
            val cameraView = sceneFragment.findViewById<CameraView>(R.id.camera_view)
            cameraView?.stopRecordingVideo()
        }
    }

    @Suppress("unused")
    fun toggleFacing() {
        val sceneFragment = activity
        if (sceneFragment != null) {
            val cameraView = sceneFragment.findViewById<CameraView>(R.id.camera_view)
            cameraView?.toggleFacing()
        }
    }

    @Suppress("unused")
    fun getFlash(): Int {
        val sceneFragment = activity
        if (sceneFragment != null) {
            val cameraView = sceneFragment.findViewById<CameraView>(R.id.camera_view)
            return cameraView?.flash ?: 0
        }

        return 0
    }

    @Suppress("unused")
    fun toggleFlash(): Int {
        val sceneFragment = activity
        if (sceneFragment != null) {
            val cameraView = sceneFragment.findViewById<CameraView>(R.id.camera_view)
            // With an activity but no CameraView, this falls back to getFlash, which then returns
            // 0.
            return cameraView?.toggleFlash() ?: getFlash()
        }

        return getFlash()
    }
}
