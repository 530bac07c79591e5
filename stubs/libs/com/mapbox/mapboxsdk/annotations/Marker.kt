// Stand-in for the Mapbox Maps SDK's annotations (com.mapbox.mapboxsdk.annotations): markers, their options and
// icons. A marker is shown by the stand-in MapView as a tappable image of its icon. Written from the app's calls.
package com.mapbox.mapboxsdk.annotations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.mapbox.mapboxsdk.geometry.LatLng

class Icon internal constructor(val bitmap: Bitmap)

class IconFactory private constructor(private val context: Context) {

    /**
     * A plain red pin placeholder, 24 x 36 dp.
     */
    fun defaultMarker(): Icon {
        val density = context.resources.displayMetrics.density
        val width = (24 * density).toInt()
        val height = (36 * density).toInt()
        return Icon(Bitmap.createBitmap(IntArray(width * height) { Color.RED }, width, height, Bitmap.Config.ARGB_8888))
    }

    fun fromBitmap(bitmap: Bitmap) = Icon(bitmap)

    companion object {
        fun getInstance(context: Context) = IconFactory(context.applicationContext)
    }
}

/**
 * Only the position is kept: the app shows its own info window, so the title and snippet are not read.
 */
class MarkerOptions {
    internal var position: LatLng? = null

    fun position(position: LatLng) = apply { this.position = position }

    fun title(title: String?) = this

    fun snippet(snippet: String?) = this
}

class Marker internal constructor(
    val id: Long,
    val position: LatLng,
    internal val view: ImageView,
    icon: Icon
) {
    var icon: Icon = icon
        set(value) {
            field = value
            view.setImageBitmap(value.bitmap)
        }

    init {
        view.setImageBitmap(icon.bitmap)
    }
}
