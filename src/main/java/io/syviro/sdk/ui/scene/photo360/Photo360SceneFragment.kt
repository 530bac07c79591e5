/*
 * Shows a 360-degree photo scene. validateScene turns a raw scene into a Photo360Scene.
 * onSceneChanged asks the view model to download the photo and sets the panorama view's display
 * mode from the scene's allowed modes. Download state comes back through the view model's LiveData
 * and drives the spinner, the error text or the panorama image. For portal scenes with an AR
 * helper, the panorama is hidden instead: a sphere mesh is read on the disk executor, converted on
 * the compute thread, and added to the AR scene on the UI thread.
 */
package io.syviro.sdk.ui.scene.photo360

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener
import com.google.vr.sdk.widgets.pano.VrPanoramaView

import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.repository.AppExecutors
import io.syviro.sdk.model.Photo360Scene
import io.syviro.sdk.ui.scene.BaseSceneFragment
import io.syviro.sdk.ui.scene.video360.MediaPlayerMtl
import io.syviro.sdk.ui.widget.CenteredIconButton
import io.syviro.support.obj.parse.kotlin.ObjReader
import io.syviro.support.obj.parse.kotlin.ObjUtils

internal class Photo360SceneFragment : BaseSceneFragment<Photo360Scene>() {
    private lateinit var viewModel: Photo360SceneViewModel

    /**
     * Attached to the panorama view in onViewCreated. In a VR-only scene, any switch away from
     * stereo fullscreen, such as the user leaving the viewer, is treated as pressing next, so the
     * story moves on instead of showing the photo in another mode.
     */
    private val eventListener = object : VrPanoramaEventListener() {
        override fun onDisplayModeChanged(newDisplayMode: Int) {
            // isAdded keeps the simulated click from running on a fragment that is no longer
            // attached to its activity.
            if (scene.allowedModes == BaseScene.AllowedModes.VR
                && newDisplayMode != VrPanoramaView.DisplayMode.FULLSCREEN_STEREO
                && isAdded
            ) {
                requireView().findViewById<CenteredIconButton>(R.id.next).performClick()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view model is scoped to this fragment, so the download state survives configuration
        // changes and is only cleared when the fragment goes away for good.
        viewModel = ViewModelProviders.of(this).get(
            Photo360SceneViewModel::class.java
        )

        // This is observed with the fragment as owner before the view exists. LiveData only
        // delivers once the fragment is started, which is after onViewCreated, so requireView()
        // has a view here. Null means a load is in progress and shows the spinner; an empty array
        // means the download failed and shows the error.
        viewModel.photoBytes.observe(this, object : Observer<ByteArray?> {
            override fun onChanged(bs: ByteArray?) {
                if (bs == null) {
                    requireView().findViewById<ProgressBar>(R.id.spinner).visibility = View.VISIBLE
                } else if (bs.isEmpty()) {
                    requireView().findViewById<ProgressBar>(R.id.spinner).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.error).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ProgressBar>(R.id.spinner).visibility = View.GONE
                    requireView().findViewById<VrPanoramaView>(R.id.vr_image_view)
                            .loadImageFromByteArray(bs, null)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_photo360_scene, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The next button calls mainViewModel.processResponse(); the display-mode listener above
        // reaches the same call through performClick.
        requireView().findViewById<CenteredIconButton>(R.id.next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mainViewModel.processResponse()
            }
        })

        requireView().findViewById<VrPanoramaView>(R.id.vr_image_view)
                .setEventListener(eventListener)
    }

    /**
     * Every problem is collected before throwing, so one InvalidSceneException reports all of
     * them. For example, a scene of another type with no url yields two messages.
     */
    override fun validateScene(scene: BaseScene): Photo360Scene {
        val errors = mutableListOf<String>()
        if (scene.type != BaseScene.Type.PHOTO_360)
            errors.add("Scene type is not 'photo360'")
        if (scene.transition == null) {
            errors.add("Scene is missing a default transition")
        }
        if (scene.url == null) {
            errors.add("Scene is missing the photo's url")
        }
        if (errors.isNotEmpty()) {
            throw InvalidSceneException(errors, scene)
        }
        // The !! cannot fail here because null transition and url were rejected above. A missing
        // allowedModes falls back to BOTH.
        return Photo360Scene(
            id = scene.id,
            transition = scene.transition!!,
            photoUrl = scene.url!!,
            allowedModes = scene.allowedModes ?: BaseScene.AllowedModes.BOTH
        )
    }

    override fun onSceneChanged(scene: Photo360Scene) {
        // Without a game rotation sensor, no photo is requested and the panorama's mode is left
        // untouched; only the spinner is hidden.
        if (!mainViewModel.hasGameRotationSensor) {
            requireView().findViewById<ProgressBar>(R.id.spinner).visibility = View.GONE
            return
        }
        // Clears an error left by an earlier failed load. loadPhoto then resets photoBytes to
        // null, which brings the spinner back.
        requireView().findViewById<TextView>(R.id.error).visibility = View.GONE
        viewModel.loadPhoto(scene.photoUrl)

        // VR gives fullscreen stereo with no toggle. FULLSCREEN gives an embedded view without the
        // stereo button. BOTH, and PORTAL without an AR helper, give an embedded view with the
        // stereo button.
        when (scene.allowedModes) {
            BaseScene.AllowedModes.PORTAL ->
                when (getStoryboardActivity()?.arHelper) {
                    null -> {
                        requireView().findViewById<VrPanoramaView>(R.id.vr_image_view)
                                .setDisplayMode(VrPanoramaView.DisplayMode.EMBEDDED)
                        requireView().findViewById<VrPanoramaView>(R.id.vr_image_view)
                                .setStereoModeButtonEnabled(true)
                    }
                    else -> {
                        requireView().findViewById<VrPanoramaView>(R.id.vr_image_view).visibility = View.GONE
                        requireView().findViewById<ProgressBar>(R.id.spinner).visibility = View.GONE

                        // Read the sphere mesh from disk, make it renderable, then add it to the AR scene on the UI thread
                        AppExecutors.instance.diskIO.execute {
                            // If the fragment has lost its context by the time this runs, nothing
                            // happens. use closes the asset stream once ObjReader has read it.
                            context?.assets?.open("portal_sphere.obj")?.use { st ->
                                var obj = ObjReader.read(st)
                                // A null result from ObjReader ends the work silently, leaving
                                // both the panorama and the spinner hidden.
                                obj?.let {
                                    AppExecutors.instance.computeThread.execute {
                                        obj = ObjUtils.convertToRenderable(obj!!)
                                        // post moves the AR work onto the UI thread. If the view
                                        // was destroyed meanwhile, nothing is posted or run.
                                        view?.findViewById<ProgressBar>(R.id.spinner)?.post {
                                            if (view == null) return@post
                                            // arHelper is read again at post time. If it has
                                            // become null, the code falls back to the same
                                            // embedded panorama as the no-helper branch above.
                                            getStoryboardActivity()?.let { storyboard ->
                                                storyboard.arHelper?.let {
                                                    val mtl = MediaPlayerMtl(
                                                        storyboard, obj!!,
                                                        imageUrl = scene.photoUrl
                                                    )
                                                    // The spinner follows the material's own loading
                                                    // state for as long as this fragment's lifecycle is
                                                    // active.
                                                    mtl.isLoading.observe(this,
                                                        Observer {
                                                            requireView().findViewById<ProgressBar>(R.id.spinner).visibility =
                                                                if (it == true) View.VISIBLE else View.GONE
                                                        })
                                                    it.addVirtualObject(mtl, null)

                                                } ?: run {
                                                    requireView().findViewById<VrPanoramaView>(R.id.vr_image_view)
                                                        .apply {
                                                            visibility = View.VISIBLE
                                                            setDisplayMode(VrPanoramaView.DisplayMode.EMBEDDED)
                                                            setStereoModeButtonEnabled(true)
                                                        }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            BaseScene.AllowedModes.VR -> {
                requireView().findViewById<VrPanoramaView>(R.id.vr_image_view)
                        .setDisplayMode(VrPanoramaView.DisplayMode.FULLSCREEN_STEREO)
                requireView().findViewById<VrPanoramaView>(R.id.vr_image_view)
                        .setStereoModeButtonEnabled(false)
            }
            BaseScene.AllowedModes.FULLSCREEN -> {
                requireView().findViewById<VrPanoramaView>(R.id.vr_image_view)
                        .setDisplayMode(VrPanoramaView.DisplayMode.EMBEDDED)
                requireView().findViewById<VrPanoramaView>(R.id.vr_image_view)
                        .setStereoModeButtonEnabled(false)
            }
            BaseScene.AllowedModes.BOTH -> {
                requireView().findViewById<VrPanoramaView>(R.id.vr_image_view)
                        .setDisplayMode(VrPanoramaView.DisplayMode.EMBEDDED)
                requireView().findViewById<VrPanoramaView>(R.id.vr_image_view)
                        .setStereoModeButtonEnabled(true)
            }
        }
    }
}
