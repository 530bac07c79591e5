/*
 * Drives a storyboard experience screen: it loads a storyboard through Meta, steps through its
 * scenes as the user responds or automatic transitions fire, and exposes all UI state as LiveData.
 * Scene changes flow through _currentScene, a MediatorLiveData that temporarily adds Meta result
 * streams as sources and removes each one once its result is done. _arMode is computed again on
 * every scene change. Camera callbacks build a projection matrix, which the rotation listener uses
 * in DEFAULT AR mode to place a fixed point on screen. Failures become StoryboardError values
 * whose action runs the failed step again.
 */
package io.syviro.sdk.ui

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.opengl.Matrix
import android.os.Build
import android.preference.PreferenceManager
import android.util.SizeF
import android.view.WindowManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.flurgle.camerakit.CameraListener
import com.flurgle.camerakit.CameraProperties
import com.google.ar.core.ArCoreApk

import io.syviro.sdk.Meta
import io.syviro.sdk.R
import io.syviro.sdk.Result
import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.cloud.model.ProcessResponseResponse
import io.syviro.sdk.internal.cloud.model.Response
import io.syviro.sdk.internal.cloud.model.Storyboard
import io.syviro.sdk.internal.cloud.model.Transition
import io.syviro.sdk.internal.cloud.model.User
import io.syviro.sdk.internal.repository.AppExecutors
import io.syviro.sdk.ui.ar.ARMode
import io.syviro.sdk.util.LifecycleValueContainer
import io.syviro.sdk.util.RotationMatrix

import java.io.File

import kotlin.math.min

import timber.log.Timber

class StoryboardViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Set only when a storyboard load succeeds; processResponse reads it, so reading it before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var storyboardId: String
        private set
    /**
     * Assigned together with storyboardId from the loaded storyboard's journalEntry;
     * reportExperience commits it.
     */
    lateinit var journalId: String
        private set
    /**
     * Reset to false by prepareForNewExperience, so it is per experience rather than per view
     * model.
     */
    var journalScreenshotCaptured = false

    private var storyboard: Storyboard? = null
    private val sharedPreferences: SharedPreferences = app.getSharedPreferences("io.syviro.metaverse.storyboard.PREFS", Context.MODE_PRIVATE)

    /**
     * Guards handleAutoTransition so a scene's automatic transition is scheduled at most once;
     * startScene clears it for each new scene.
     */
    private var autoTransitionHandled: Boolean = false
    private var loadedFromStoryboard = false

    val _arSupported = MutableLiveData<Boolean>()
    val arSupported: LiveData<Boolean> = _arSupported

    /**
     * Starts from the stored preference only. checkArSupported and each scene change replace this
     * value later through computeArMode.
     */
    private val _arMode = MediatorLiveData<ARMode>().apply {
        value = loadARModeFromSharedPrefs()
    }
    val arMode: LiveData<ARMode> = _arMode

    /**
     * Reads the saved mode, stored under AR_MODE with -1 as the default. If ARMode.fromValue
     * throws IllegalArgumentException, the mode comes from the default "ar_enabled" preference:
     * AR_CORE if ARCore support has been confirmed, DEFAULT if a game rotation sensor exists,
     * otherwise NONE.
     */
    private fun loadARModeFromSharedPrefs(): ARMode {
        return sharedPreferences.getInt(SharedPrefs.AR_MODE, -1).let { prefInt ->
            try {
                ARMode.fromValue(prefInt)
            } catch (e: IllegalArgumentException) {
                // Default behavior depends on ar_enabled and ar_core
                val arEnabled = PreferenceManager.getDefaultSharedPreferences(getApplication()).getBoolean("ar_enabled", true)
                if (arEnabled) {
                    if (_arSupported.value == true) {
                        ARMode.AR_CORE
                    } else if (hasGameRotationSensor) {
                        ARMode.DEFAULT
                    } else {
                        ARMode.NONE
                    }
                } else {
                    ARMode.NONE
                }
            }
        }
    }

    /**
     * While ARCore reports a transient or unknown availability, the check queues itself again on
     * the main-thread executor with 200 as the delay argument. Once the answer is final, it
     * publishes support and recomputes the AR mode.
     */
    private fun checkArSupported() {
        val availability: ArCoreApk.Availability = ArCoreApk.getInstance().checkAvailability(getApplication())
        if (!availability.isTransient && !availability.isUnknown) {
            _arSupported.value = availability.isSupported

            _arMode.value = computeArMode()
        } else {
            AppExecutors.instance.mainThread.execute({
                checkArSupported()
            }, 200)
        }
    }

    /**
     * True when the current scene fixes the character, plays a non-image background, or shows an
     * image background that is not flagged as a frame. With no current scene it returns false.
     */
    fun isArDisabledForCurrentScene(): Boolean {
        currentScene.value?.also { scene ->
            return (scene.characterOptions?.isFixed == true || scene.backgroundUrl != null && !StoryboardActivity.isImage(scene.backgroundUrl)) ||
                    (scene.backgroundUrl != null && StoryboardActivity.isImage(scene.backgroundUrl) && scene.backgroundOptions?.isFrame != true)
        }

        return false
    }

    /**
     * Scene content can force NONE: a fixed character, a video (non-image) background, or an image
     * background whose isFrame is explicitly false. Otherwise the stored or default preference
     * applies, so a user choice returns once a scene allows AR.
     */
    private fun computeArMode(): ARMode {
        currentScene?.value?.also { scene ->
            if (scene.characterOptions?.isFixed == true) {
                return ARMode.NONE
            }
        }

        val bgUrl = currentScene?.value?.backgroundUrl
        return if (bgUrl != null && !StoryboardActivity.isImage(bgUrl)) {
            // AR is always disabled when a video is being played
            ARMode.NONE
        } else if (bgUrl != null && StoryboardActivity.isImage(bgUrl) && currentScene.value?.backgroundOptions?.isFrame == false) {
            ARMode.NONE
        } else {
            loadARModeFromSharedPrefs()
        }
    }

    private val _pictureData = MutableLiveData<Pair<ByteArray, Int>>()
    val pictureData: LiveData<Pair<ByteArray, Int>> = _pictureData

    private val _videoFile = MutableLiveData<File>()
    val videoFile: LiveData<File> = _videoFile

    private val _error = MutableLiveData<StoryboardError>()
    internal val error: LiveData<StoryboardError> = _error

    private val _user = MediatorLiveData<User>()
    val user: LiveData<User> = _user

    private val _currentScene = MediatorLiveData<BaseScene>()
    val currentScene: LiveData<BaseScene> = _currentScene

    private val _experienceFinished = MediatorLiveData<Int>()
    val experienceFinished: LiveData<Int> = _experienceFinished

    /**
     * Homogeneous point (x=0, y=1, z=0, w=1) that the rotation listener rotates and projects on
     * each sensor update.
     */
    private var relativePositionVector = floatArrayOf(0.0f, 1.0f, 0.0f, 1.0f)
    /**
     * Starts as the identity and is overwritten by initMatrixMVP when the camera opens. Until
     * then, projection is rotation only.
     */
    private val matrixMVP = floatArrayOf(
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f)
    private val positionVector = FloatArray(4)

    private val screenPosition = FloatArray(3)
    /**
     * Receives the same screenPosition array on every update, overwritten in place, so observers
     * should copy it if they keep it.
     */
    val orientationVector = LifecycleValueContainer<FloatArray>()
    private val _processResponseProgress = MutableLiveData<Float>()
    val processResponseProgress: LiveData<Float> = _processResponseProgress

    private val _invalidExperienceError = MutableLiveData<InvalidExperienceError>()
    val invalidExperienceError: LiveData<InvalidExperienceError> = _invalidExperienceError

    /**
     * Runs only in DEFAULT mode. It copies the base point, rotates it by the sensor matrix, then
     * applies matrixMVP, so the base vector is never modified.
     */
    val rotationMatrix: RotationMatrix = RotationMatrix(getApplication()).apply {
        setOnRotationMatrixChangedListener { matrix ->
            if (_arMode.value == ARMode.DEFAULT) {
                System.arraycopy(relativePositionVector, 0, positionVector, 0, 4)

                Matrix.multiplyMV(positionVector, 0, matrix, 0, positionVector, 0)
                Matrix.multiplyMV(positionVector, 0, matrixMVP, 0, positionVector, 0)

                // Convert to screen coordinates.
                screenPosition[0] = (1 + positionVector[0]) * screenSize.x / 2
                // The y axis is flipped because screen y grows downward. With a 1920-pixel height,
                // y=0.5 gives 1920 − 1.5 × 960 = 480, toward the top.
                screenPosition[1] = screenSize.y - (1 + positionVector[1]) * screenSize.y / 2
                screenPosition[2] = -positionVector[2] // negate z

                orientationVector.value = screenPosition
            }
        }
    }

    /**
     * Scans the legacy Camera API list and stops at the first back-facing camera. With zero
     * cameras the result is false.
     */
    val hasRearFacingCamera: Boolean = run {
        val cameraInfo = Camera.CameraInfo()
        var foundGoodCamera = false
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                foundGoodCamera = true
                break
            }
        }
        foundGoodCamera
    }

    val hasGameRotationSensor: Boolean =
        (app.getSystemService(Context.SENSOR_SERVICE) as SensorManager).getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR) != null

    /**
     * Captured once at construction from the default display; later rotations do not update it.
     */
    val screenSize: Point = Point().apply {
        (app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(this)
    }

    /**
     * postValue lets the picture and video callbacks publish from any thread. Opening the camera
     * rebuilds the projection matrix from its viewing angles.
     */
    val cameraCallback = object : CameraListener() {
        override fun onCameraOpened(cameraProperties: CameraProperties) {
            initMatrixMVP(cameraProperties)
        }

        override fun onPictureTaken(picture: ByteArray, cameraFacing: Int) {
            _pictureData.postValue(Pair(picture, cameraFacing))
        }

        override fun onVideoTaken(video: File) {
            _videoFile.postValue(video)
        }
    }

    /**
     * Recomputes the AR mode whenever the scene changes, including changes to null during loading.
     * The first ARCore check starts here.
     */
    init {
        _arMode.addSource(_currentScene) {
            _arMode.value = computeArMode()
        }

        checkArSupported()
    }

    /**
     * Saves the choice with apply(), which writes asynchronously, then publishes it at once. The
     * next scene change passes through computeArMode and may override it for that scene.
     */
    fun setARMode(mode: ARMode) {
        sharedPreferences
                .edit()
                .putInt(SharedPrefs.AR_MODE, mode.value)
                .apply()
        _arMode.value = mode
    }

    fun disableAR() {
        setARMode(ARMode.NONE)
    }

    /**
     * Does nothing until a storyboard has loaded.
     */
    fun reportExperience() {
        storyboard?.storyboardId?.also {
            Meta.reportStoryboard(it)
            Meta.commitStoryboard(journalId)
        }
    }

    internal fun setError(error: StoryboardError) {
        _error.value = error
    }

    /**
     * Asking for the storyboard already held restarts it from its initial scene without fetching
     * it again. Any other id resets state and observes the load until it is done.
     */
    fun loadStoryboard(id: String) {
        if (this.storyboard != null && storyboard?.storyboardId == id) {
            startScene(storyboard!!.initialScene)
        } else {
            prepareForNewExperience()
            loadedFromStoryboard = true

            val storyboardResult = Meta.loadStoryboard(id)
            _currentScene.addSource(storyboardResult) {
                onStoryboardLoadFinished(id, it!!)
                if (it.isDone()) {
                    _currentScene.removeSource(storyboardResult)
                }
            }
        }
    }

    /**
     * Any non-success result, including loading or error states, sets the user to null until a
     * success arrives.
     */
    fun refreshUser() {
        val userResult = Meta.loadSelf()
        _user.addSource(userResult) {
            _user.value = (it as? Result.Success<User>)?.data
            if (it?.isDone() == true) {
                _user.removeSource(userResult)
            }
        }
    }

    /**
     * Sends the response to Meta first. If the current scene has exactly one response with this
     * id, the next step depends on it. A non-synchronous, non-LOGIC response transitions
     * optimistically while the request continues in the background. In all other cases the view
     * waits for the server's decision.
     */
    fun processResponse(responseId: String? = null,
                        mediaFile: File? = null,
                        responseText: String? = null,
                        itemId: String? = null,
                        isTimerExpired: Boolean = false) {
        if (itemId != null) Meta.setInventoryDirty()

        Timber.d("processResponse(responseId=%s, mediaFile=%s, responseText=%s, itemId=%s)", responseId, mediaFile, responseText, itemId)

        // With no scene showing, for example while loading, the call is dropped.
        val sceneId = _currentScene.value?.id ?: return

        // When no media, text or item is given, an empty string is sent as the text instead of
        // null.
        val response = Meta.processResponse(storyboardId, sceneId, responseId, mediaFile, if (mediaFile == null && responseText == null && itemId == null) "" else responseText, itemId, isTimerExpired)
        if (_currentScene.value?.responses?.count { it.id == responseId } != 1) {
            waitForProcessResponse(response, responseId, mediaFile, responseText, itemId, isTimerExpired)
            return
        }

        val matchingResponse = _currentScene.value?.responses?.find { r -> r.id == responseId } ?: return
        val transition = getTransition(matchingResponse, itemId) ?: return

        if (!matchingResponse.synchronousCallback && transition.type != Transition.Type.LOGIC) {
            // This source only logs and keeps the request observed until done; the scene has
            // already been changed by the local transition below.
            _currentScene.addSource(response) { result ->
                Timber.d("ProcessResponseResult=%s", result.toString())
                if (result != null && result.isDone()) {
                    _currentScene.removeSource(response)
                }
            }

            transition(transition)
        } else {
            waitForProcessResponse(response, responseId, mediaFile, responseText, itemId, isTimerExpired)
        }
    }

    private fun waitForProcessResponse(response: LiveData<Result<ProcessResponseResponse>>,
                                       responseId: String?,
                                       mediaFile: File?,
                                       responseText: String?,
                                       itemId: String?,
                                       isTimerExpired: Boolean) {
        // Keeps the scene so the error's retry action can restore it before calling
        // processResponse again. Clearing the value hides the scene while the request is pending.
        val scene = _currentScene.value
        _currentScene.value = null

        // On success, the server's transition type and scene id decide the next step. Loading
        // results report upload progress, and any finished result hides the progress and detaches
        // the source.
        _currentScene.addSource(response) { resource ->
            if (resource is Result.Success) {
                (resource.data!!).let {
                    transition(it.transitionType, it.sceneId)
                }
            } else if (resource is Result.Error) {

                Timber.e("Failed to process response: %s", responseId)
                _error.value = StoryboardError(R.string.experience_error_process_response, R.string.try_again) {
                    _currentScene.value = scene
                    processResponse(responseId, mediaFile, responseText, itemId, isTimerExpired)
                }
            } else if (resource is Result.Loading<*>) {
                _processResponseProgress.value = resource.progress
            }
            if (resource != null && resource.isDone()) {
                // The upload is over, so the progress bar goes away.
                _processResponseProgress.value = null
                _currentScene.removeSource(response)
            }
        }
    }

    /**
     * Deletes the recorded video from disk as well as clearing the preview values.
     */
    fun clearPreviewData() {
        _pictureData.value = null
        _videoFile.value?.delete()
        _videoFile.value = null
    }

    override fun onCleared() {
        super.onCleared()
        clearPreviewData()
    }

    /**
     * Calibration runs while the storyboard loads; onStoryboardLoadFinished stops it.
     */
    private fun prepareForNewExperience() {
        _currentScene.value = null
        rotationMatrix.beginCalibration()
        refreshUser()
        journalScreenshotCaptured = false
    }

    /**
     * A success with no initial scene is reported as an invalid experience, not as a retryable
     * error.
     */
    private fun onStoryboardLoadFinished(id: String, loadedStoryboard: Result<Storyboard>) {
        rotationMatrix.stopCalibration()

        if (loadedStoryboard is Result.Success) {
            storyboard = loadedStoryboard.data
            storyboardId = id
            journalId = loadedStoryboard.data!!.journalEntry

            val initialScene = loadedStoryboard.data!!.initialScene
            if (initialScene != null) {
                startScene(initialScene)
            } else {
                _invalidExperienceError.value = InvalidExperienceError("This experience does not define the initial scene")
            }
        } else if (loadedStoryboard is Result.Error) {
            _error.value = StoryboardError(R.string.load_experience_error, R.string.try_again) {
                loadStoryboard(id)
            }
        }
    }

    /**
     * Acts only if the current scene is still the one named, the automatic transition has not been
     * scheduled yet, and the transition has an id. The transition runs later through the
     * main-thread executor with 2000 as the delay.
     */
    fun handleAutoTransition(sceneId: String) {
        val it = _currentScene.value ?: return

        _currentScene.value?.transition?.also { transition ->
            if (!autoTransitionHandled && it.id == sceneId && transition.id != null) {
                Timber.d("Scheduling transition: $transition")

                autoTransitionHandled = true
                val mainThread = AppExecutors.instance.mainThread

                mainThread.execute( {
                    transition(transition)
                }, 2000)
            }
        }
    }

    /**
     * END commits the journal entry and signals COMPLETION only after the commit succeeds; a
     * failed commit offers a retry of END. SUSPEND finishes at once. SCENE without a scene id
     * produces an error whose action ends the experience.
     */
    fun transition(transitionType: ProcessResponseResponse.Type, sceneId: String?) {
        when (transitionType) {
            ProcessResponseResponse.Type.END -> {
                storyboard?.journalEntry?.also {
                    val commitResult = Meta.commitStoryboard(it)

                    _experienceFinished.addSource(commitResult) { result ->
                        if (result is Result.Success) {
                            _experienceFinished.value = Meta.CloseReason.COMPLETION
                        } else if (result is Result.Error) {
                            _error.value = StoryboardError(R.string.experience_error_process_response, R.string.try_again) {
                                transition(ProcessResponseResponse.Type.END, null)
                            }
                        }
                        if (result != null && result.isDone()) {
                            _experienceFinished.removeSource(commitResult)
                        }
                    }
                }
            }
            ProcessResponseResponse.Type.SUSPEND -> {
                _experienceFinished.value = Meta.CloseReason.SUSPEND
            }
            ProcessResponseResponse.Type.SCENE -> {
                if (sceneId == null) {
                    _error.value = StoryboardError(R.string.invalid_experience_error, R.string.experience_menu_leave) {
                        transition(ProcessResponseResponse.Type.END, null)
                    }
                } else {
                    startScene(sceneId)
                }
            }
            else -> {
                // unhandled type
            }
        }
    }

    /**
     * Maps a scene's Transition onto the server transition types. Unsupported types, such as
     * LOGIC, are logged and dropped. A SCENE transition needs its value as the target scene id.
     */
    private fun transition(transition: Transition) {
        val transitionType = when (transition.type) {
            Transition.Type.END -> ProcessResponseResponse.Type.END
            Transition.Type.SUSPEND -> ProcessResponseResponse.Type.SUSPEND
            Transition.Type.SCENE -> ProcessResponseResponse.Type.SCENE
            else -> {
                Timber.e("Transition type %s is no longer supported", transition.type)
                return
            }
        }

        val sceneId = if (transitionType == ProcessResponseResponse.Type.SCENE) transition.value ?: let {
            Timber.e("Transition type SCENE has a null sceneId")
            return
        } else null

        transition(transitionType, sceneId)
    }

    /**
     * For ITEM responses, the transition belongs to the item whose id matches itemId; a null or
     * unmatched itemId yields null, and processResponse then stops. Other response types use their
     * own transition.
     */
    private fun getTransition(response: Response, itemId: String?): Transition? {
        val transition = when (response.type) {
            Response.Type.ITEM -> {
                itemId?.let {
                    response.items.find { item -> item.item.id == itemId }?.transition
                }
            }
            else -> {
                response.transition
            }
        }
        return transition
    }

    /**
     * Needs a loaded storyboard and looks up the scene locally by id. If the scene needs
     * templating, is an ITEM scene without its item, or has a response with synchronous
     * visibility, the server copy is awaited. Otherwise the local copy is shown at once. A missing
     * id produces an InvalidExperienceError.
     */
    private fun startScene(sceneId: String?) {
        val storyboard = storyboard?: return

        val scene = storyboard.scenes.find { it?.id == sceneId }
        if (scene != null) {
            clearPreviewData()
            _currentScene.value = null
            val sceneResult = Meta.loadScene(storyboard.storyboardId, scene.id)

            autoTransitionHandled = false
            if (scene.requiresTemplating == true || (scene.type == BaseScene.Type.ITEM && scene.item == null) || scene.responses?.any { response -> response.synchronousVisibility } == true) {
                // This scene cannot be rendered immediately so wait
                _currentScene.addSource(sceneResult) { resource ->
                    if (resource is Result.Success) {
                        _error.value = null
                        _currentScene.value = (resource.data!!)
                    } else if (resource is Result.Error) {
                        _error.value = (StoryboardError(R.string.load_scene_error_message, R.string.try_again) {
                            startScene(sceneId)
                        })
                    }
                    if (resource != null && resource.isDone()) {
                        _currentScene.removeSource(sceneResult)
                    }
                }
            } else {
                _error.value = null
                _currentScene.value = scene
            }
        } else {
            _invalidExperienceError.value = InvalidExperienceError("This experience is missing the target scene", "Failed to find scene '$sceneId'")
        }
    }

    data class InvalidExperienceError(val userString: String, val advancedText: String? = null)

    private object SharedPrefs {
        const val AR_MODE = "ar_mode"
        const val AR_ENABLED = "ar_enabled"
    }

    companion object {
        private const val TAG = "ExpViewModel"
    }

    /**
     * The smaller of the two camera angles is used as perspectiveM's vertical field of view, with
     * screen width divided by height as the aspect ratio and a near/far range of 0.25 to 1000. The
     * view looks from the origin down −z with +y up, and matrixMVP becomes perspective × view.
     */
    private fun initMatrixMVP(cameraProperties: CameraProperties) {
        val horizontalViewingAngle: Float = min(cameraProperties.horizontalViewingAngle, cameraProperties.verticalViewingAngle)

        // Passes 0 as cameraFacing, which matches CAMERA_FACING_BACK, so on the matched device the
        // back-camera constant is used.
        val horizontalViewingAngleFinal = resolveViewingAngle(horizontalViewingAngle, 0)

        val perspectiveMatrix = FloatArray(16)
        val viewMatrix = FloatArray(16)

        Matrix.perspectiveM(perspectiveMatrix, 0, horizontalViewingAngleFinal, screenSize.x.toFloat() / screenSize.y.toFloat(), 0.25f, 1000f)
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 0f, 0f, 0f, -50f, 0f, 1f, 0f)
        Matrix.multiplyMM(matrixMVP, 0, perspectiveMatrix, 0, viewMatrix, 0)
    }

    private fun getCameraSize(cameraCharacteristics: CameraCharacteristics): SizeF {
        val cameraSize: SizeF

        if (android.os.Build.PRODUCT == "razor" && android.os.Build.DEVICE == "flo" && android.os.Build.MANUFACTURER == "asus") {

            cameraSize = SizeF(3.67f, 2.74f)
        } else {
            cameraSize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
        }
        return cameraSize
    }

    /**
     * On one device, matched by its Build product, device and manufacturer strings, the camera's
     * reported angle is replaced by the smaller of two fixed constants chosen by camera facing. On
     * all other devices the angle passes through unchanged.
     */
    private fun resolveViewingAngle(horizontalViewingAngle: Float, cameraFacing: Int): Float {
        var horizontalViewingAngleFinal: Float

        if (android.os.Build.PRODUCT == "razor" && android.os.Build.DEVICE == "flo" && android.os.Build.MANUFACTURER == "asus") {
            // Fixed angles for this device
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                horizontalViewingAngleFinal = Math.min(63.77f, 49.82f)
            } else {
                horizontalViewingAngleFinal = Math.min(43.5f, 33.17f)
            }
        } else {
            horizontalViewingAngleFinal = horizontalViewingAngle
        }
        return horizontalViewingAngleFinal
    }
}
