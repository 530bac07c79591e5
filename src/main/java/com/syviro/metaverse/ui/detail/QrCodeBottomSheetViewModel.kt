/*
 * Produces a QR code drawable for the fragment's share value once both a value and a target size
 * are known, and emits one-shot UI events for the copy and share buttons. rawValue and desiredSize
 * both feed the _qrCodeBitmap mediator, and every change to either one runs buildBitmap.
 * buildBitmap asks the repository for a LiveData bitmap and listens to it only until its first
 * emission.
 */
package com.syviro.metaverse.ui.detail

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.google.android.gms.common.images.Size
import io.syviro.sdk.Event
import javax.inject.Inject

class QrCodeBottomSheetViewModel @Inject constructor(
    private val metaRepository: MetaRepository
) : ViewModel() {

    private val _uiEvent = MediatorLiveData<Event<UiEvent>>()
    private val rawValue = MutableLiveData<String>()
    private val desiredSize = MutableLiveData<Size>()
    private val _qrCodeBitmap = MediatorLiveData<BitmapDrawable>()

    init {
        // Whichever input arrives last triggers the first build, because buildBitmap returns early
        // while the other input is still null.
        _qrCodeBitmap.addSource(rawValue) { buildBitmap() }
        _qrCodeBitmap.addSource(desiredSize) { buildBitmap() }
    }

    val uiEvent: LiveData<Event<UiEvent>> = _uiEvent
    val qrCodeBitmap: LiveData<BitmapDrawable> = _qrCodeBitmap

    fun setValue(value: String) {
        rawValue.value = value
    }

    fun setSize(desiredWidth: Int, desiredHeight: Int) {
        desiredSize.value = Size(desiredWidth, desiredHeight)
    }

    /**
     * A new bitmap is requested only when none exists yet or the existing one is smaller than the
     * requested size. For example, a 300x300 bitmap is reused for a 200x200 request, but a 400x300
     * request causes regeneration.
     */
    fun buildBitmap() {
        val currentValue = rawValue.value ?: return
        val currentSize = desiredSize.value ?: return
        val currentBitmap = qrCodeBitmap.value?.bitmap

        if (currentBitmap == null
            || currentBitmap.width < currentSize.width
            || currentBitmap.height < currentSize.height
        ) {
            val liveBitmap = metaRepository.generateQrCode(
                currentValue,
                currentSize.width,
                currentSize.height,
                true
            )
            // The source removes itself on its first emission, so each request updates the
            // drawable once. A null bitmap clears the drawable.
            _qrCodeBitmap.addSource(liveBitmap) { bitmap: Bitmap? ->
                _qrCodeBitmap.removeSource(liveBitmap)
                _qrCodeBitmap.value = bitmap?.let { BitmapDrawable(bitmap) }
            }
        }
    }

    fun shareOther() {
        // Every call wraps a fresh event, so repeated taps each reach the fragment's observer.
        _uiEvent.value = Event(UiEvent.ShareOther())
    }

    fun copyLink() {
        _uiEvent.value = Event(UiEvent.CopyToClipboard())
    }

    sealed class UiEvent {
        class ShareOther : UiEvent()
        class CopyToClipboard : UiEvent()
    }
}
