// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), a media decoder: a media source is the
// address of the media.
package com.google.android.exoplayer2.source

import android.net.Uri
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

interface MediaSource

class ExtractorMediaSource private constructor(uri: Uri) : MediaSource {
    class Factory(dataSourceFactory: DefaultDataSourceFactory) {
        fun createMediaSource(uri: Uri): MediaSource = ExtractorMediaSource(uri)
    }
}
