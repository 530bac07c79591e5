/*
 * Accepts a detected barcode only when its center, mapped from camera preview coordinates into the
 * target view's parent coordinates, falls inside the target view's rectangle. The activity
 * supplies previewSize after the camera starts and the target bounds on each layout. Accepted
 * codes and cancellations leave as Event-wrapped values on uiEvent.
 */
package com.syviro.metaverse.ui.barcode

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.google.android.gms.common.images.Size
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import io.syviro.sdk.Event
import javax.inject.Inject

class BarcodeScanViewModel @Inject constructor(
    metaRepository: MetaRepository
) : ViewModel(), Detector.Processor<Barcode> {

    sealed class UiEvent {
        class Cancel : UiEvent()
        class BarcodeScanned(val rawValue: String) : UiEvent()
    }

    /**
     * The rear camera is preferred and the front is the fallback. Null tells the activity to
     * finish.
     */
    val cameraFacing: Int? by lazy {
        when {
            metaRepository.hasRearCamera -> CameraSource.CAMERA_FACING_BACK
            metaRepository.hasFrontCamera -> CameraSource.CAMERA_FACING_FRONT
            else -> null
        }
    }
    /**
     * Stays zero-sized until the first updateBarcodeTarget, so every mapped point lands at 0,0
     * before then.
     */
    private var barcodeTargetParentSize = Size(0, 0)
    private val barcodeTargetBounds = Rect()

    var previewSize = Size(0, 0)
        set(value) {
            // For example, a 1280x720 preview is stored as 720x1280.
            field = when {
                // Always store the size with width <= height
                value.width > value.height -> Size(value.height, value.width)
                else -> value
            }
        }

    private val _uiEvent = MediatorLiveData<Event<BarcodeScanViewModel.UiEvent>>()
    val uiEvent: LiveData<Event<BarcodeScanViewModel.UiEvent>>
        get() = _uiEvent

    fun cancel() {
        _uiEvent.value = Event(BarcodeScanViewModel.UiEvent.Cancel())
    }

    fun updateBarcodeTarget(view: View) {
        // The hit rect is in the parent's coordinates, which is why the parent's size is recorded
        // as the mapping scale. The cast requires the parent to be a View.
        view.getHitRect(barcodeTargetBounds)
        (view.parent as View).apply {
            barcodeTargetParentSize = Size(width, height)
        }
    }

    override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
        detections?.detectedItems?.let { items ->
            for (i in 0 until items.size()) {
                items.keyAt(i)
                val barcode = items.valueAt(i)

                // Example: a preview of 720x1280 and a box centered at (360, 640) give offsets of
                // 0.5 and 0.5. A 1080x1920 parent maps that to (540, 960).
                val xOffset = barcode.boundingBox.exactCenterX() / previewSize.width
                val yOffset = barcode.boundingBox.exactCenterY() / previewSize.height
                val x = barcodeTargetParentSize.width * xOffset
                val y = barcodeTargetParentSize.height * yOffset

                if (barcodeTargetBounds.contains(x.toInt(), y.toInt())) {
                    // postValue is used because detections are delivered by the camera's
                    // processing thread. Several posts before the main thread runs deliver only
                    // the last one.
                    _uiEvent.postValue(
                        Event(
                            UiEvent.BarcodeScanned(barcode.rawValue)
                        )
                    )
                }
            }
        }
    }

    override fun release() {
        // Do nothing
    }
}
