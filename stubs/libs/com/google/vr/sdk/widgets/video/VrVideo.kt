// Stand-in for the Google VR video widget (com.google.vr:sdk-videowidget), a 360° renderer: it
// reads the video from its address (a failure is reported as a load error), shows no picture and
// reports one rendered frame when playing starts; it keeps the display mode and tells the listener
// when it changes.
package com.google.vr.sdk.widgets.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.IOException
import java.io.InputStream
import java.net.URL

open class VrVideoEventListener {
    open fun onDisplayModeChanged(newDisplayMode: Int) {}
    open fun onLoadSuccess() {}
    open fun onLoadError(errorMessage: String?) {}
    open fun onCompletion() {}
    open fun onNewFrame() {}
}

class VrVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    class Options

    private var eventListener: VrVideoEventListener? = null
    private var loaded = false

    var displayMode = 1
        set(mode) {
            if (mode == field) return
            field = mode
            eventListener?.onDisplayModeChanged(mode)
        }

    fun setEventListener(listener: VrVideoEventListener) {
        eventListener = listener
    }

    /**
     * Reads the video on the calling thread; the listener hears of the result on the main thread.
     */
    @Throws(IOException::class)
    fun loadVideo(uri: Uri, options: Options?) {
        try {
            open(uri).use { stream -> while (stream.read(ByteArray(8192)) >= 0) Unit }
            post {
                loaded = true
                eventListener?.onLoadSuccess()
            }
        } catch (e: IOException) {
            post { eventListener?.onLoadError(e.toString()) }
        }
    }

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == "http" || uri.scheme == "https") URL(uri.toString()).openStream()
        else context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")

    fun playVideo() {
        if (loaded) post { eventListener?.onNewFrame() }
    }

    fun seekTo(positionMs: Long) {}

    fun resumeRendering() {}

    fun pauseRendering() {}

    fun setStereoModeButtonEnabled(enabled: Boolean) {}
}
