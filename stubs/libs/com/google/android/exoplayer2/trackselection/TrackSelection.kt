// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), a media decoder: track selection.
package com.google.android.exoplayer2.trackselection

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

class AdaptiveTrackSelection {
    class Factory(bandwidthMeter: DefaultBandwidthMeter)
}

class DefaultTrackSelector(adaptiveTrackSelectionFactory: AdaptiveTrackSelection.Factory)
