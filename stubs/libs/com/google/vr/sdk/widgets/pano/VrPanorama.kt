// Stand-in for the Google VR panorama widget (com.google.vr:sdk-panowidget), a 360° renderer: it
// shows the loaded image flat, keeps the display mode and tells the listener when it changes, and
// draws no stereo button.
package com.google.vr.sdk.widgets.pano

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class VrPanoramaEventListener {
    open fun onDisplayModeChanged(newDisplayMode: Int) {}
}

class VrPanoramaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    object DisplayMode {
        const val EMBEDDED = 1
        const val FULLSCREEN_STEREO = 3
    }

    class Options

    private var eventListener: VrPanoramaEventListener? = null
    private var displayMode = DisplayMode.EMBEDDED

    fun setEventListener(listener: VrPanoramaEventListener) {
        eventListener = listener
    }

    fun loadImageFromByteArray(bytes: ByteArray, options: Options?) {
        setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }

    fun setDisplayMode(mode: Int) {
        if (mode == displayMode) return
        displayMode = mode
        eventListener?.onDisplayModeChanged(mode)
    }

    fun setStereoModeButtonEnabled(enabled: Boolean) {}
}
