// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), a media decoder: where media is read
// from.
package com.google.android.exoplayer2.upstream

import android.content.Context

class DefaultBandwidthMeter

class DefaultDataSourceFactory(context: Context, userAgent: String, bandwidthMeter: DefaultBandwidthMeter)
