package io.syviro.sdk.ui.scene.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.model.CameraScene
import io.syviro.sdk.ui.scene.BaseSceneFragment
import io.syviro.sdk.ui.widget.CameraControlView

import java.io.File

/**
 * Takes a photo or a video with the activity's camera, on the scene's default side, with the
 * scene's overlay over it; shows it for confirmation, and lets the presenter save or submit it.
 */
class CameraSceneFragment : BaseSceneFragment<CameraScene>() {
    private lateinit var viewModel: CameraSceneViewModel

    /**
     * The photo or video shown for confirmation, null while capturing.
     */
    var previewFile: File? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProviders.of(this)[CameraSceneViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_camera_scene, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controls = view.findViewById<CameraControlView>(R.id.camera_controls)
        controls.presenter = CameraSceneFragmentCameraControlPresenter(this)
        controls.sync()

        // A picture from the camera is processed (mirrored, overlaid) before it is previewed; a
        // cleared picture means the preview was cancelled.
        mainViewModel.pictureData.observe(viewLifecycleOwner) { picture ->
            if (picture == null) {
                previewFile = null
                controls.setPreview(null as Bitmap?)
            } else {
                controls.showProcessingNotification()
                controls.showSpinner(true)
                viewModel.processImage(picture.first, picture.second)
            }
        }
        // A picture that failed to process gives null, which hides the spinner and goes back to
        // capturing.
        viewModel.previewFile.observe(viewLifecycleOwner) { photo ->
            previewFile = photo
            if (photo == null) controls.showSpinner(false)
            controls.setPreview(photo?.let { BitmapFactory.decodeFile(it.path) })
        }
        mainViewModel.videoFile.observe(viewLifecycleOwner) { video ->
            if (video != null) {
                previewFile = video
                controls.setPreview(video, viewModel.overlayFile.value)
            }
        }
        viewModel.overlayFile.observe(viewLifecycleOwner) { overlay ->
            view.findViewById<OverlayImageView>(R.id.overlay).setImageBitmap(overlay?.let { BitmapFactory.decodeFile(it.path) })
        }
    }

    override fun validateScene(scene: BaseScene): CameraScene {
        val errors = mutableListOf<String>()
        if (scene.type != BaseScene.Type.CAMERA) {
            errors.add("Scene type is not 'camera'")
        }
        if (scene.responses.isNullOrEmpty()) {
            errors.add("Scene is missing a response")
        }
        if (errors.isNotEmpty()) {
            throw InvalidSceneException(errors, scene)
        }
        return CameraScene(scene)
    }

    override fun onSceneChanged(scene: CameraScene) {
        // Facing 0 is the back camera, 1 the front one.
        setFacing(if (scene.defaultDirection == BaseScene.Direction.BACK) 0 else 1)
        requireView().findViewById<CameraControlView>(R.id.camera_controls).setCaptureType(scene.captureType)
        scene.overlayUrl?.let { viewModel.loadOverlay(it) }
    }
}
