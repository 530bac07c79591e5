/*
 * Detects whether the device has a rear-facing camera and estimates that camera's field of view in
 * degrees, as a PointF holding the horizontal angle in x and the vertical angle in y. Both public
 * functions use the camera2 CameraManager path on API 21 and above and the legacy Camera API below
 * it. When several rear cameras exist, setOrCreateFov folds their angles into the smallest
 * horizontal and smallest vertical values seen. When no rear camera yields an angle, 63 by 50
 * degrees is returned.
 */
package io.syviro.sdk.ui.ar.camera

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.hardware.Camera
import android.hardware.Camera.CameraInfo
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Size
import android.util.SizeF
import kotlin.math.atan

object CameraUtils {

    /**
     * Stops at the first camera reporting back facing; a device with no cameras gives false.
     */
    fun hasRearFacingCamera(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= 21) {
            hasRearFacingCameraV21(context)
        } else {
            val info = CameraInfo()
            val count = Camera.getNumberOfCameras()

            (0 until count)
                .any {
                    Camera.getCameraInfo(it, info)
                    info.facing == CameraInfo.CAMERA_FACING_BACK
                }
        }
    }
    fun getRearCameraFov(context: Context): PointF {

        // Fixed values for this device
        if (Build.PRODUCT == "razor" && Build.DEVICE == "flo" && Build.MANUFACTURER == "asus")
            return PointF(63.77f, 49.82f)

        return if (Build.VERSION.SDK_INT >= 21) {
            getRearCameraFovV21(context)
        } else {
            var fov: PointF? = null
            val cameraInfo = CameraInfo()
            val count = Camera.getNumberOfCameras()

            (0 until count)
                .forEach { i ->
                    Camera.getCameraInfo(i, cameraInfo)

                    if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
                        // Each back camera is opened only to read its view angles; any failure to
                        // open or read is swallowed, so the remaining cameras are still tried.
                        val opened = try {
                            Camera.open(i)?.also { camera ->
                                fov = setOrCreateFov(fov,
                                    camera.parameters.horizontalViewAngle,
                                    camera.parameters.verticalViewAngle)

                            }
                        } catch (t: Throwable) { null }
                        // Releases the camera immediately so it is not left held after its angles
                        // are read.
                        opened?.release()
                    }
                }

            fov ?: PointF(63.0f, 50.0f) // Default values
        }
    }

    private fun hasRearFacingCameraV21(context: Context): Boolean {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        return manager.cameraIdList
                .map { manager.getCameraCharacteristics(it) }
                .any { it.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK }
    }

    private fun getRearCameraFovV21(context: Context): PointF {
        var fov: PointF? = null

        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        manager.cameraIdList
            .map { manager.getCameraCharacteristics(it) }
            .filter { it.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK }
            .forEach { characteristics ->
                val size = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
                val focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                val activeArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
                val pixelArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)

                    // Cameras that report no focal length are skipped, and only the first listed
                    // focal length is used.
                    focalLengths?.getOrNull(0)?.let {  focalLength ->
                        // Physical size of the active sensor area
                        val sensorWidth = ((size.width * activeArraySize.width()) / pixelArraySize.width)
                        val sensorHeight = ((size.height * activeArraySize.height()) / pixelArraySize.height)

                        // 2.0 * arctan(d/(2.0*FocalLength)) // In radians
                        val horizontalFov = 2.0 * atan(sensorWidth.toDouble() / (2.0 * focalLength))
                        val verticalFov = 2.0 * atan(sensorHeight.toDouble() / (2.0 * focalLength))

                        fov = setOrCreateFov(fov, horizontalFov.toFloat(), verticalFov.toFloat())
                    }
            }

        // The loop gathers radians, so conversion happens once on the kept minimums; since
        // converting to degrees is increasing, this equals taking the minimum of degree values.
        return fov?.apply {
            // Degrees
            set(Math.toDegrees(x.toDouble()).toFloat(), Math.toDegrees(y.toDouble()).toFloat())
        } ?: PointF(63.0f, 50.0f)
    }

    /**
     * Takes the x and y minimums independently, so the result can mix two cameras: (70, 50) then
     * (65, 55) gives (65, 50). A non-null fov is mutated and returned rather than copied.
     */
    private fun setOrCreateFov(fov: PointF?, fovH: Float, fovV: Float): PointF  {
        return fov
                ?.apply {
                    val min = Math.min(this.x, fovH)

                    set(min, Math.min(fov.y, fovV))
                }
                ?: PointF(fovH, fovV)
    }
}
