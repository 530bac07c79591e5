/*
 * Runs an ARCore session drawn into a GLSurfaceView that it puts into a container, acting as both
 * the GL renderer and a lifecycle observer. Objects are queued from any thread with
 * addVirtualObject and get their anchor and GL resources on the GL thread in onDrawFrame. That
 * method then draws every tracked object with one shared translation and scale, which the gesture
 * callbacks feed. In plane-search mode it draws a target marker at the screen-centre hit instead,
 * and commitNewPlane moves the oldest object onto that pose. Lifecycle events must reach onResume,
 * onPause and destroy so the session is resumed, paused and closed.
 */
package io.syviro.sdk.ui.ar

import android.Manifest
import android.content.pm.PackageManager
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.ar.core.Anchor
import com.google.ar.core.Plane
import com.google.ar.core.Pose
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import com.google.ar.core.exceptions.NotTrackingException
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException

import io.syviro.sdk.ui.ar.arcore.DisplayRotationHelper
import io.syviro.sdk.ui.ar.arcore.rendering.BackgroundRenderer
import io.syviro.sdk.ui.ar.arcore.rendering.PlaneRenderer
import io.syviro.sdk.ui.ar.arcore.rendering.PointCloudRenderer
import io.syviro.support.obj.LightingParameters
import io.syviro.support.obj.Vec3
import io.syviro.support.obj.Vec4
import io.syviro.support.obj.VirtualObject

import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import kotlin.math.sqrt

import timber.log.Timber

/**
 * Built only through newSession, which creates the view it renders into.
 */
class ARHelper private constructor(
    private val parent: FrameLayout,
    private val surfaceView: GLSurfaceView,
    private var session: Session,
    private val onArCodeSessionExceptionListener: (Throwable) -> Unit
) : LifecycleObserver, GLSurfaceView.Renderer {

    companion object {
        @Throws(
            UnavailableArcoreNotInstalledException::class,
            UnavailableSdkTooOldException::class,
            UnavailableApkTooOldException::class,
            SecurityException::class,
            UnavailableDeviceNotCompatibleException::class
        )
        /**
         * The Session is created before the container is touched, so if ARCore is unavailable the
         * exception propagates and the container keeps its views; otherwise all of its children
         * are replaced by one full-size GLSurfaceView.
         */
        fun newSession(
            container: FrameLayout,
            onArCodeSessionExceptionListener: (Throwable) -> Unit
        ): ARHelper {
            val session = Session(container.context)

            container.removeAllViews()

            val surfaceView = GLSurfaceView(container.context)
            container.addView(
                surfaceView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )

            return ARHelper(container, surfaceView, session, onArCodeSessionExceptionListener)
        }
    }

    /**
     * True between onResume and onPause; destroy reads it to decide whether the view and session
     * still need pausing.
     */
    private var isResumed = false

    private val displayRotationHelper = DisplayRotationHelper(parent.context)
    private val backgroundRenderer = BackgroundRenderer()
    private val planeRenderer = PlaneRenderer()
    private val pointCloudRenderer = PointCloudRenderer()
    /**
     * Concurrent because addVirtualObject runs on the caller's thread while onDrawFrame drains the
     * queue on the GL thread; the Runnable runs once the object is placed.
     */
    private val pendingVirtualObjects = ConcurrentLinkedQueue<Pair<VirtualObject, Runnable?>>()
    /**
     * Anchors freed by clearVirtualObjects; the next pending object takes one of these before a
     * new anchor is created, so it appears where the cleared object was.
     */
    private val recycledAnchors = ConcurrentLinkedQueue<Anchor>()
    private val viewMatrix = FloatArray(16)
    private val projectionMatrix = FloatArray(16)
    private val virtualObjects = ConcurrentLinkedQueue<Pair<VirtualObject, Anchor>>()
    private val anchorMatrix = FloatArray(16)

    /**
     * One scale shared by all objects, clamped to 0.1..500 by onScale and reset to 1 by
     * clearVirtualObjects.
     */
    private var scaleFactor = 1f
    private val translation = Vec3()
    /**
     * Holds the screen-space horizontal gesture delta until the next frame rotates it by the
     * camera pose into world space and adds it to translation.
     */
    private val translationHorizontalPending = Vec3()

    var isValid: Boolean = true
        private set

    // Instantiate shared objects
    private val lightVector = Vec3(0f, 0f, -1f)

    // Gesture
    private val arGestureListener = object : ArGestureDetector.OnArGestureListener {
        // Horizontal deltas overwrite the pending value, so if two events arrive before a frame
        // only the later one is applied, while vertical deltas accumulate directly.
        override fun onTranslation(dX: Float, dY: Float, dZ: Float) {
            translationHorizontalPending.x = dX
            translation.y += dY
            translationHorizontalPending.z = dZ
        }

        override fun onScale(scaleFactor: Float) {
            // For example, a current scale of 400 and a pinch factor of 2 give 800, which is
            // clamped to 500.
            this@ARHelper.scaleFactor = Math.max(0.1f, Math.min(this@ARHelper.scaleFactor * scaleFactor, 500.0f))
        }
    }
    private val arGestureDetector = ArGestureDetector(parent.context, arGestureListener)

    // Plane searching
    private var isSearchingForPlane = false
    /**
     * Last pose found while searching, either a plane hit or a point 1 m ahead; commitNewPlane
     * consumes it.
     */
    private var searchPose: Pose? = null

    // Plane searcher
    private var arTargetObject: ArTargetObject? = null

    init {
        surfaceView.run {
            // Keeps the GL context, and so the camera texture whose name the session holds, alive
            // across pauses.
            preserveEGLContextOnPause = true
            setEGLContextClientVersion(2)
            // RGBA with 8 bits per channel, a 16-bit depth buffer and no stencil.
            setEGLConfigChooser(8, 8, 8, 8, 16, 0)
            setRenderer(this@ARHelper)
            renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY

            setOnTouchListener { _, event -> arGestureDetector.onTouchEvent(event) }
        }
    }

    // Setup and tear down

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Set before the permission check, so it is true even when the session was not resumed.
        isResumed = true

        // Resume only with the camera permission; if resuming fails, try once more with a new session.
        if (ContextCompat.checkSelfPermission(parent.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                session.resume()
            } catch (ex: Throwable) {
                // Recovery: the old session is closed, and the new one is given the existing
                // camera texture because it knows nothing of it. If this also fails, only the
                // second exception reaches the listener.
                try {
                    val oldSession = session
                    session = Session(parent.context)
                    oldSession.close()
                    session.setCameraTextureName(backgroundRenderer.textureId)
                    session.resume()
                } catch (ex: Throwable) {
                    onArCodeSessionExceptionListener.invoke(ex)
                }
            }
        }
        // The GL thread resumes whatever happened above; if the session is not running,
        // session.update fails and onDrawFrame only logs it.
        surfaceView.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // The render thread is paused first so onDrawFrame does not call update on a paused
        // session.
        surfaceView.onPause()
        session.pause()

        isResumed = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Lets holders see that this helper can no longer be used.
        isValid = false
        parent.removeAllViews()

        clearVirtualObjects()

        // The view and session are paused only if onPause has not already done so.
        if (isResumed) {
            surfaceView.onPause()
            session.pause()
        }
        session.close()
    }

    // Virtual objects

    fun addVirtualObject(virtualObject: VirtualObject, runnable: Runnable?) {
        pendingVirtualObjects.add(virtualObject to runnable)
    }

    /**
     * Each object's resources are destroyed and its anchor kept for reuse; objects still in the
     * pending queue are untouched.
     */
    fun clearVirtualObjects() {
        virtualObjects.forEach { pair ->
            val (obj, anchor) = pair
            obj.destroy()
            recycledAnchors.add(anchor)
        }
        virtualObjects.clear()
        scaleFactor = 1f
    }

    // Plane searching

    fun beginSearchForPlane() {
        isSearchingForPlane = true
    }

    fun cancelSearchForPlane() {
        isSearchingForPlane = false
    }

    /**
     * Only the head of virtualObjects, the oldest entry, moves to the new anchor and is re-added
     * at the tail; with no objects the new anchor is left unused.
     */
    fun commitNewPlane() {
        isSearchingForPlane = false

        val searchPose = searchPose
        if (searchPose != null)
            try {
                val anchor = session.createAnchor(searchPose)

                // Reset the relative translation so objects don't shift on the new plane.
                translation.set(0f, 0f, 0f)

                virtualObjects.poll()?.let {
                    // The old anchor is detached rather than recycled.
                    it.second.detach()
                    val obj = it.first
                    virtualObjects.add(obj to anchor)
                }
            } catch (ex: NotTrackingException) {
                // Not tracking; the pose is dropped.
            }
        // Cleared even if anchoring failed, so another commit needs a fresh search frame first.
        this.searchPose = null
    }

    // Rendering

    override fun onDrawFrame(gl: GL10?) {
        // Clear screen to notify driver it should not load any pixels from previous frame.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        // Notify ARCore session that the view size changed so that the perspective matrix and
        // the video background can be properly adjusted.
        displayRotationHelper.updateSessionIfNeeded(session)

        try {
            // Failures here, such as a paused session, fall through to the catch at the end and
            // skip the frame.
            val frame = session.update()
            val camera = frame.camera

            // Apply pending screen-space horizontal offset to world-space horizontal offset
            camera.pose.rotateVector(translationHorizontalPending.array, 0, translationHorizontalPending.array, 0)
            // The pending vector was rotated in place, and only its x and z are kept, which drops
            // any vertical part. For example, a pending (1, 0, 0) under a 90° yaw about y becomes
            // (0, 0, -1), so translation.z decreases by 1.
            translation.x += translationHorizontalPending.x
            translation.z += translationHorizontalPending.z
            translationHorizontalPending.set(0f, 0f, 0f)

            // Process pending virtual objects
            if (!pendingVirtualObjects.isEmpty())
                // At most one pending object is placed per frame, and only while tracking;
                // otherwise it stays queued.
                if (camera.trackingState == TrackingState.TRACKING)
                    pendingVirtualObjects.poll()?.let {
                        val (obj, postLayout) = it
                        // A new anchor sits 0.85 m ahead horizontally and 0.4 m below the camera,
                        // with no rotation. Camera forward (0, 0, -0.85) is rotated, and its
                        // horizontal part is rescaled to 0.85. Pitched down 45°, it becomes about
                        // (0, -0.6, -0.6), the distance is 0.6, and z = tz - 0.85.
                        val anchor = recycledAnchors.poll() ?: run {
                            val tempPose = floatArrayOf(0f, 0f, -0.85f)
                            camera.pose.rotateVector(tempPose, 0, tempPose, 0)
                            val distance = sqrt((tempPose[0] * tempPose[0] + tempPose[2] * tempPose[2]))
                            tempPose[0] = camera.pose.tx() + tempPose[0] * 0.85f / distance
                            tempPose[1] = camera.pose.ty() - 0.4f
                            tempPose[2] = camera.pose.tz() + tempPose[2] * 0.85f / distance
                            val dummyQ = floatArrayOf(0f, 0f, 0f, 1f)
                            val relativePose = Pose(tempPose, dummyQ)
                            session.createAnchor(relativePose)
                        }
                        // GL resources can only be made here on the GL thread, which is why
                        // objects are queued.
                        obj.createOnGlThread()
                        virtualObjects.add(obj to anchor)
                        // A VirtualView schedules the callback itself; any other object's callback
                        // is posted to the UI thread through the parent.
                        if (postLayout != null)
                            if (obj is VirtualView) {
                                obj.schedulePostLayout(postLayout)
                            } else {
                                parent.post(postLayout)
                            }
                    }

            // Always draw background
            backgroundRenderer.draw(frame)

            // When ARCore is not tracking, don't draw 3D objects.
            if (camera.trackingState == TrackingState.PAUSED)
                // Only PAUSED skips the 3D pass; the camera background has already been drawn.
                return

            // Get projection matrix.
            camera.getProjectionMatrix(projectionMatrix, 0, 0.1f, 100.0f)

            // Get camera matrix and draw.
            camera.getViewMatrix(viewMatrix, 0)

            // The average pixel intensity in gamma space.
            val lightEstimate = frame.lightEstimate
            val lightIntensity = lightEstimate.pixelIntensity

            // While searching, only the target marker is drawn and the placed objects are hidden.
            if (isSearchingForPlane) {
                // Perform hit testing only if we're searching for a plane.
                val hit = frame.hitTest(parent.width / 2f, parent.height / 2f).firstOrNull {
                    // The first hit, in hit-test order, that lies inside a plane's polygon is
                    // taken.
                    it.trackable is Plane && (it.trackable as Plane).isPoseInPolygon(it.hitPose)
                }

                if (hit != null) {
                    // We hit some plane. Show the virtual object.
                    val hitPose = hit.hitPose
                    hitPose.toMatrix(anchorMatrix, 0)
                    // Refreshed every frame, so a commit uses the latest position.
                    searchPose = hitPose

                    // Update and draw the model and its shadow.
                    val arTargetObject = arTargetObject ?: ArTargetObject(parent.context).also {
                        // Created once, lazily on the GL thread, and reused by both branches.
                        it.createOnGlThread()
                    }
                    this.arTargetObject = arTargetObject

                    // True marks a real plane hit; the fallback branch sets false.
                    arTargetObject.isPositive = true
                    arTargetObject.updateModelMatrix(anchorMatrix, 1f)

                    // Compute lighting from average intensity of the image.
                    val lightingParameters = computeLightingParameters(lightIntensity, camera.pose)

                    arTargetObject.draw(viewMatrix, projectionMatrix, lightingParameters)
                } else {
                    // Just show the virtual object somewhere
                    val translation = floatArrayOf(0f, 0f, -1f)
                    // Fallback: a point 1 m along the camera's forward axis; the pose carries
                    // translation only, so the marker does not turn with the camera.
                    camera.pose.transformPoint(translation, 0, translation, 0)
                    searchPose = Pose.makeTranslation(translation)?.apply {
                        toMatrix(anchorMatrix, 0)
                    }

                    // Update and draw the model.
                    val arTargetObject = arTargetObject ?: ArTargetObject(parent.context).also {
                        it.createOnGlThread()
                    }
                    this.arTargetObject = arTargetObject

                    arTargetObject.isPositive = false
                    arTargetObject.updateModelMatrix(anchorMatrix, 1f)

                    // Compute lighting from average intensity of the image.
                    val lightingParameters = computeLightingParameters(lightIntensity, camera.pose)

                    arTargetObject.draw(viewMatrix, projectionMatrix, lightingParameters)
                }
            } else {
                // iterate exposes the iterator inside the lambda so a STOPPED entry can be removed
                // while looping.
                virtualObjects.iterator().iterate {
                    val (obj, anchor) = it
                    val state = anchor.trackingState ?: return@iterate
                    when (state) {
                        TrackingState.TRACKING -> {
                            // translateM post-multiplies, so the shared translation is applied in
                            // the anchor's own frame; for anchors created with no rotation, that
                            // frame lines up with world axes.
                            anchor.pose.toMatrix(anchorMatrix, 0)

                            // Relative object translation
                            Matrix.translateM(anchorMatrix, 0, translation.x, translation.y, translation.z)

                            // Update and draw the model and its shadow.
                            obj.updateModelMatrix(anchorMatrix, scaleFactor)

                            // Compute lighting from average intensity of the image.
                            val lightingParameters = computeLightingParameters(lightIntensity, camera.pose)

                            obj.draw(viewMatrix, projectionMatrix, lightingParameters)
                        }

                        // The object goes back to the pending queue without a callback, so on a
                        // later tracking frame it gets a recycled or new anchor and its
                        // createOnGlThread runs again.
                        TrackingState.STOPPED -> {
                            (this as MutableIterator<*>).remove()
                            pendingVirtualObjects.add(obj to null)
                        }

                        else -> Unit
                    }
                }
            }
        } catch (ex: Throwable) {
            // Errors are only logged here and never reach the session-exception listener.
            Timber.e(ex, "Exception on the OpenGL thread")
        }
    }

    /**
     * The light direction is fixed in the camera frame at 30° below forward (sin 30° = 0.5, cos
     * 30° ≈ 0.866). It is rotated into world space and inverted, and w = 0 marks it as a
     * direction.
     */
    private fun computeLightingParameters(lightIntensity: Float, camera: Pose) : LightingParameters {
        lightVector.set(0f, -0.5f, -0.8660254f)
        camera.rotateVector(lightVector.array, 0, lightVector.array, 0)
        lightVector.invert()
        return LightingParameters(lightIntensity, Vec4(lightVector.x, lightVector.y, lightVector.z, 0f))
    }

    /**
     * Runs the action with the iterator as receiver so the caller can call remove on it.
     */
    private inline fun <T> Iterator<T>.iterate(action: (Iterator<T>.(T) -> Unit)) {
        while (hasNext()) action(this, next())
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // The size is only recorded here and reaches the session on the next frame through
        // updateSessionIfNeeded.
        displayRotationHelper.onSurfaceChanged(width, height)
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        Timber.d("Created new GL surface")

        // Set the background frame color. This is required by the renderer but not used by the AR
        // camera background.
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f)

        // Prepare the rendering objects. This involves reading shaders, so may throw an IOException
        // that must be caught.
        // Create the texture and pass it to ARCore session to be filled during update().
        backgroundRenderer.createOnGlThread(parent.context)
        // The session writes camera frames into this texture during update; the recovery path in
        // onResume binds it again for a replacement session.
        session.setCameraTextureName(backgroundRenderer.textureId)
        try {
            // A missing plane texture is logged and does not stop surface setup.
            planeRenderer.createOnGlThread(parent.context, "trigrid.png")
        } catch (ex: IOException) {
            Timber.e(ex, "Failed to read plane texture")
        }
        pointCloudRenderer.createOnGlThread(parent.context)
    }
}
