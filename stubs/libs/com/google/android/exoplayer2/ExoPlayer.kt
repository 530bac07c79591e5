// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), a media decoder; the served versions
// lack the API the code calls. The player decodes nothing.
package com.google.android.exoplayer2

import android.content.Context
import android.view.Surface
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

class ExoPlaybackException(message: String) : Exception(message)

interface Player {
    abstract class DefaultEventListener {
        open fun onPlayerError(error: ExoPlaybackException) {}
        open fun onLoadingChanged(isLoading: Boolean) {}
        open fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    }
}

class SimpleExoPlayer internal constructor() : Player {
    var playWhenReady = false

    /**
     * The listener is dropped, so no state change or error reaches it, unlike ExoPlayer, which
     * reports both.
     */
    fun addListener(listener: Player.DefaultEventListener) {}

    fun prepare(mediaSource: MediaSource) {}

    fun setVideoSurface(surface: Surface?) {}

    fun release() {}
}

object ExoPlayerFactory {
    fun newSimpleInstance(context: Context, trackSelector: DefaultTrackSelector) = SimpleExoPlayer()
}
