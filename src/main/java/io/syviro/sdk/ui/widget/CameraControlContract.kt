/*
 * Declares the view–presenter pair for a camera control widget. The presenter handles flash,
 * camera facing, photo and video capture, and the accept, cancel or save decision on a preview.
 * The view reflects state back through a spinner, the capture type, a bitmap or video preview with
 * an optional overlay, and a processing notice.
 */
package io.syviro.sdk.ui.widget

import android.graphics.Bitmap

import io.syviro.sdk.internal.cloud.model.BaseScene

import java.io.File

interface CameraControlContract {
    interface View {
        fun sync()
        fun showSpinner(spin: Boolean)
        fun setCaptureType(captureType: BaseScene.CaptureType)
        fun setPreview(preview: Bitmap?)
        fun setPreview(video: File, overlay: File?)
        fun showProcessingNotification()
    }

    interface Presenter {
        val flash: Int
        fun toggleFlash(): Int
        fun toggleFacing()
        fun capturePhoto()
        fun startVideoCapture(): Boolean
        fun stopVideoCapture()
        fun commitPreview()
        fun cancelPreview()
        fun savePreview(): Boolean
    }
}
