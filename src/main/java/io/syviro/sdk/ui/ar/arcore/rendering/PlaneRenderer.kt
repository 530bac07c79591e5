package io.syviro.sdk.ui.ar.arcore.rendering

import android.content.Context
import android.graphics.BitmapFactory
import java.io.IOException

/**
 * The detected planes of an AR scene. Plain form: it reads the plane texture from the assets and
 * draws nothing.
 */
class PlaneRenderer {
    @Throws(IOException::class)
    fun createOnGlThread(context: Context, gridDistanceTextureName: String) {
        context.assets.open(gridDistanceTextureName).use { BitmapFactory.decodeStream(it) }
    }
}
