package io.syviro.sdk.ui.ar.arcore.rendering

import android.content.Context

/**
 * The tracked feature points of an AR scene. Plain form: it draws nothing.
 */
class PointCloudRenderer {
    fun createOnGlThread(context: Context) {
    }
}
