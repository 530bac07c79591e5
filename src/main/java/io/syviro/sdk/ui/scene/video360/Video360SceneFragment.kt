/*
 * Shows a 360-degree video scene, either in the VR video view or, for portal scenes with an AR
 * helper, as a sphere model placed into the AR scene. validateScene turns a BaseScene into a
 * Video360Scene, and onSceneChanged then starts loading on background executors and posts results
 * back to the view's thread. EventListener receives the VR view's callbacks and drives playback,
 * spinner visibility and error reporting. The next button and the VR-only display-mode exit both
 * go through nextClicked and mainViewModel.processResponse, and nextClicked silences later load
 * errors.
 */
package io.syviro.sdk.ui.scene.video360

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.vr.sdk.widgets.video.VrVideoEventListener
import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.repository.AppExecutors
import io.syviro.sdk.model.Video360Scene
import io.syviro.sdk.ui.StoryboardError
import io.syviro.sdk.ui.scene.BaseSceneFragment
import io.syviro.support.obj.parse.kotlin.ObjReader
import io.syviro.support.obj.parse.kotlin.ObjUtils
import kotlinx.android.synthetic.main.fragment_video360_scene.view.*
import timber.log.Timber
import java.io.IOException

class Video360SceneFragment : BaseSceneFragment<Video360Scene>() {

    companion object {
        private const val TAG = "Video360SceneFrag"
    }

    private val executors = AppExecutors.instance

    /**
     * Set once the user moves on; onLoadError then stops reporting, so a late failure from an
     * abandoned load does not raise an error.
     */
    private var nextClicked = false

    // Shows the spinner again if onNewFrame is not called
    // within the delay
    internal val bufferingDetectedRunnable = Runnable {
        // Checking isResumed keeps a delayed post from touching the view after the fragment has
        // been paused.
        if (isResumed) {
            requireView().spinner.visibility = View.VISIBLE
        }
    }

    private val eventListener = EventListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video360_scene, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().next.setOnClickListener {
            nextClicked = true
            mainViewModel.processResponse()
        }

        // One listener instance is reused across scene changes, so retries started from
        // onLoadError report to the same callbacks.
        requireView().vr_video_view.setEventListener(eventListener)
    }

    override fun onResume() {
        super.onResume()

        // Rendering is resumed and paused in step with the fragment; pausing happens before
        // super.onPause, while the view is still live.
        requireView().vr_video_view.resumeRendering()
    }

    override fun onPause() {
        requireView().vr_video_view.pauseRendering()

        super.onPause()
    }

    override fun validateScene(scene: BaseScene): Video360Scene {
        // All checks run before throwing, so one exception lists every problem; a scene of the
        // wrong type with a null url yields two messages.
        val errors = mutableListOf<String>()

        if(scene.type != BaseScene.Type.VIDEO_360) {
            errors.add("Scene type is not 'video360'")
        }

        if(scene.transition == null) {
            errors.add("Scene is missing a default transition")
        }

        if(scene.url == null) {
            errors.add("Scene is missing the photo's url")
        }

        if(errors.isNotEmpty()) {
            throw BaseSceneFragment.InvalidSceneException(errors, scene)
        } else {
            // The non-null assertions hold because the null cases already threw above; a missing
            // allowedModes defaults to BOTH.
            return Video360Scene(
                scene.id,
                scene.transition!!,
                scene.url!!,
                scene.allowedModes ?: BaseScene.AllowedModes.BOTH
            )
        }
    }

    override fun onSceneChanged(scene: Video360Scene) {
        // Requires a game rotation sensor
        if(!mainViewModel.hasGameRotationSensor) {
            // Without the sensor the method stops here, so no video is loaded and the spinner is
            // hidden.
            requireView().spinner.visibility = View.GONE
            return
        }

        // Hide any previous error
        requireView().error.visibility = View.GONE
        // The spinner stays up until onNewFrame, a load error, or the portal branch hides it.
        requireView().spinner.visibility = View.VISIBLE

        // Load the video on the network thread
        if (scene.allowedModes != BaseScene.AllowedModes.PORTAL ||
            getStoryboardActivity()?.arHelper == null) {
            // Portal scenes with an AR helper play through MediaPlayerMtl instead, so the VR view
            // does not load the video for them.
            val splitUri = Uri.parse(scene.videoUrl)
            // Captured before leaving the main thread, so the worker uses this view even if the
            // fragment's view changes meanwhile.
            val vrVideoView = requireView().vr_video_view

            executors.networkIO.execute {
                try {
                    vrVideoView.loadVideo(splitUri, null)
                } catch (tr: IOException) {
                    // Failures are posted back to the view's thread and sent through onLoadError,
                    // so network errors get the same retry path as errors the view reports. The
                    // view? calls allow for the fragment's view being gone by then.
                    vrVideoView.post {
                        view?.spinner?.visibility = View.GONE
                        eventListener.onLoadError(tr.message)
                    }
                }
            }
        }

        // Display modes: 1 = embedded, 3 = fullscreen stereo
        when(scene.allowedModes) {
            BaseScene.AllowedModes.VR -> {
                requireView().vr_video_view.displayMode = 3
                requireView().vr_video_view.setStereoModeButtonEnabled(false)
            }

            BaseScene.AllowedModes.FULLSCREEN -> {
                requireView().vr_video_view.displayMode = 1
                requireView().vr_video_view.setStereoModeButtonEnabled(false)
            }

            BaseScene.AllowedModes.BOTH -> {
                requireView().vr_video_view.displayMode = 1
                requireView().vr_video_view.setStereoModeButtonEnabled(true)
            }

            // For a portal with no AR helper the video was already loaded above, so the fallback
            // below only sets embedded mode with the stereo button.
            BaseScene.AllowedModes.PORTAL -> {
                val arHelper = getStoryboardActivity()?.arHelper
                if (arHelper == null) {
                    Timber.i("arHelper is null")
                    requireView().vr_video_view.displayMode = 1
                    requireView().vr_video_view.setStereoModeButtonEnabled(true)
                    return
                }

                requireView().vr_video_view.visibility = View.GONE
                requireView().spinner.visibility = View.GONE

                // The model is read from assets on the disk executor, converted on the compute
                // executor, then attached on the view's thread; if the asset or the parse yields
                // null, the chain ends with the spinner hidden.
                AppExecutors.instance.diskIO.execute {
                    context?.assets?.open("portal_sphere.obj")?.use { inputStream ->
                        ObjReader.read(inputStream)?.let { obj ->
                            Timber.i("Loaded portal_sphere.obj")

                            AppExecutors.instance.computeThread.execute {
                                val renderable = ObjUtils.convertToRenderable(obj)
                                Timber.i("Converted portal_sphere.obj to renderable")

                                // If the view was destroyed meanwhile, nothing is posted or run.
                                view?.spinner?.post {
                                    // The view may have been destroyed between posting and
                                    // running, so this re-check guards the requireView calls
                                    // below.
                                    if (view == null) return@post
                                    getStoryboardActivity()?.let { activity ->
                                        val currentArHelper = activity.arHelper
                                        // The AR helper is read again because it may have changed
                                        // while the model was loading.
                                        if (currentArHelper != null) {
                                            val mediaPlayerMtl =
                                                MediaPlayerMtl(
                                                    activity,
                                                    renderable,
                                                    scene.videoUrl
                                                )
                                            // Observed with this fragment as lifecycle owner, so
                                            // the spinner follows the player's loading state and
                                            // updates stop with the fragment.
                                            mediaPlayerMtl.isLoading.observe(
                                                this@Video360SceneFragment,
                                                Observer {
                                                    requireView().spinner.visibility =
                                                        if(it == true) {
                                                            View.VISIBLE
                                                        } else {
                                                            View.GONE
                                                        }
                                                })

                                            currentArHelper.addVirtualObject(
                                                mediaPlayerMtl,
                                                null
                                            )
                                        } else {
                                            // Falls back to showing the VR view in embedded mode
                                            // with the stereo button enabled.
                                            Timber.i("arHelper no longer available")
                                            requireView().vr_video_view.visibility = View.VISIBLE
                                            requireView().vr_video_view.displayMode = 1
                                            requireView().vr_video_view.setStereoModeButtonEnabled(true)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                return
            }
        }
    }

    private inner class EventListener: VrVideoEventListener() {

        /**
         * For VR-only scenes, leaving stereo mode 3 counts as finishing the scene: clicking next
         * sets nextClicked and advances, just as a tap would.
         */
        override fun onDisplayModeChanged(newDisplayMode: Int) {
            if(isResumed) {
                if (scene.allowedModes == BaseScene.AllowedModes.VR &&
                    newDisplayMode != 3) {

                    // Early return if no longer added
                    if(!isAdded) {
                        return
                    }

                    requireView().next.performClick()
                }
            }
        }

        /**
         * Playback starts only while resumed, so a load that finishes in the background does not
         * start the video.
         */
        override fun onLoadSuccess() {
            if(isResumed) {
                requireView().vr_video_view.playVideo()
            }
        }

        override fun onLoadError(errorMessage: String?) {
            Log.e(TAG, "Error loading AR video: $errorMessage")
            // The retry action reruns onSceneChanged with the same scene, which hides the error,
            // shows the spinner and loads again.
            if (!nextClicked) {
                mainViewModel.setError(
                    StoryboardError(
                        R.string.load_scene_error_message,
                        R.string.try_again,
                        Runnable { onSceneChanged(scene) }
                    )
                )
            }
        }

        /**
         * Rewinds to the start when playback completes.
         */
        override fun onCompletion() {
            if(isResumed) {
                requireView().vr_video_view?.seekTo(0)
            }
        }

        override fun onNewFrame() {
            // Hide the spinner once we start getting data
            if(isResumed) {
                requireView().spinner.visibility = View.GONE
                // Each frame cancels the pending runnable and reposts it, so the spinner only
                // reappears after 1000 ms without a new frame; at 30 frames per second it is
                // rescheduled about every 33 ms and never fires.
                requireView().spinner.removeCallbacks(bufferingDetectedRunnable)
                requireView().spinner.postDelayed(bufferingDetectedRunnable, 1000)
            }
        }
    }
}
