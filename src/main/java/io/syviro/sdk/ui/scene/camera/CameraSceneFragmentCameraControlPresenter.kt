/*
 * Forwards camera control actions from the control view to the owning CameraSceneFragment and its
 * main view model. Capture, facing and flash calls go straight to the fragment. Preview actions
 * work on the fragment's previewFile and do nothing when it is null. Saving either starts a
 * MediaSaver that reports back to the control view, or asks for storage permission.
 */
package io.syviro.sdk.ui.scene.camera

import android.Manifest
import io.syviro.sdk.R
import io.syviro.sdk.internal.util.MediaSaver
import io.syviro.sdk.internal.util.hasPermission
import io.syviro.sdk.ui.StoryboardViewModel
import io.syviro.sdk.ui.widget.CameraControlContract
import io.syviro.sdk.ui.widget.CameraControlView
import java.io.File

/*
 * Handles presenting of camera controls
 */
class CameraSceneFragmentCameraControlPresenter(
    private val fragment: CameraSceneFragment
) : CameraControlContract.Presenter {

    override fun capturePhoto() {
        fragment.captureImage()
    }

    override fun startVideoCapture(): Boolean {
        return fragment.startVideoCapture()
    }

    override fun stopVideoCapture() {
        fragment.stopVideoCapture()
    }

    override fun commitPreview() {
        fragment.previewFile?.let {
            // Disable the submit button
            fragment.requireView().findViewById<CameraControlView>(R.id.camera_controls)
                .submitButtonEnabled(false)

            // Submits the preview file as the answer to the scene's first response; first() throws
            // if the scene has no responses, and that response's id must be non-null.
            fragment.mainViewModel.processResponse(fragment.scene.responses.first().id!!, it)
        }
    }

    override fun cancelPreview() {
        fragment.mainViewModel.clearPreviewData()
    }

    override fun savePreview(): Boolean {
        fragment.previewFile?.let {
            // Without write permission, permission is requested with code 1000 and false is
            // returned.
            if (fragment.context!!.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                MediaSaver(
                    fragment.context!!,
                    it
                ) { success ->
                    fragment.requireView().findViewById<CameraControlView>(R.id.camera_controls)
                        .onSaveComplete(success)
                }.execute()

                // True means a save has started, not that it succeeded; the result arrives later
                // through onSaveComplete.
                return true
            } else {
                // Request storage permissions
                fragment.requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1000
                )
            }
        }

        return false
    }

    override fun toggleFacing() {
        fragment.toggleFacing()
    }

    override val flash: Int get() {
        return fragment.getFlash()
    }

    override fun toggleFlash(): Int {
        return fragment.toggleFlash()
    }

}
