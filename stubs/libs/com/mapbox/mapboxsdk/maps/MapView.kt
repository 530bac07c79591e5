// Stand-in for the Mapbox Maps SDK's map view (com.mapbox.mapboxsdk.maps), whose native renderer is absent here.
// It draws no tiles: it keeps the markers, the camera and the location component it is given, shows each marker as
// a tappable pin placed by a Web Mercator projection of the camera, and on a tap does what the map does: it asks the
// marker-click listener, and when that leaves the tap unhandled it shows the info-window adapter's view above the pin.
// Written from the app's calls.
package com.mapbox.mapboxsdk.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponent
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

interface OnMapReadyCallback {
    fun onMapReady(mapboxMap: MapboxMap)
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val mapboxMap = MapboxMap(this)

    /**
     * The map is ready once the view has been posted, as with the real map.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        post { callback.onMapReady(mapboxMap) }
    }

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onSaveInstanceState(outState: Bundle) {}

    fun onDestroy() {}

    fun onLowMemory() {}

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mapboxMap.placePins()
    }
}

class MapboxMap internal constructor(private val mapView: MapView) {

    interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
    }

    val locationComponent = LocationComponent()

    private val markers = mutableListOf<Marker>()
    private var nextMarkerId = 0L
    private var onMarkerClickListener: OnMarkerClickListener? = null
    private var infoWindowAdapter: InfoWindowAdapter? = null
    private var infoWindow: Pair<Marker, View>? = null

    private var cameraTarget = LatLng(0.0, 0.0)
    private var cameraZoom = 0.0

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    fun addMarker(options: MarkerOptions): Marker {
        val pin = ImageView(mapView.context)
        val marker = Marker(nextMarkerId++, options.position!!, pin,
                IconFactory.getInstance(mapView.context).defaultMarker())
        pin.setOnClickListener { onMarkerTapped(marker) }
        markers.add(marker)
        mapView.addView(pin, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        placePins()
        return marker
    }

    fun clear() {
        closeInfoWindow()
        markers.forEach { mapView.removeView(it.view) }
        markers.clear()
    }

    fun animateCamera(update: CameraUpdate) {
        update.move(this)
        placePins()
    }

    internal fun moveCamera(target: LatLng, zoom: Double) {
        cameraTarget = target
        cameraZoom = zoom
    }

    /**
     * Centres the bounds and zooms so they fit inside the view less the padding on each side.
     */
    internal fun moveCamera(bounds: LatLngBounds, padding: Int) {
        val projected = bounds.points.map { project(it, 0.0) }
        val spanX = projected.maxOf { it.first } - projected.minOf { it.first }
        val spanY = projected.maxOf { it.second } - projected.minOf { it.second }
        val fit = min((mapView.width - 2.0 * padding) / spanX, (mapView.height - 2.0 * padding) / spanY)
        moveCamera(
            LatLng(bounds.points.sumOf { it.latitude } / bounds.points.size, bounds.points.sumOf { it.longitude } / bounds.points.size),
            if (fit.isFinite() && fit > 0) log2(fit).coerceIn(0.0, MAX_ZOOM) else MAX_ZOOM
        )
    }

    private fun onMarkerTapped(marker: Marker) {
        if (onMarkerClickListener?.onMarkerClick(marker) == true) return
        closeInfoWindow()
        val window = infoWindowAdapter?.getInfoWindow(marker) ?: return
        (window.parent as? ViewGroup)?.removeView(window)
        mapView.addView(window, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        infoWindow = marker to window
        placePins()
    }

    private fun closeInfoWindow() {
        infoWindow?.let { mapView.removeView(it.second) }
        infoWindow = null
    }

    /**
     * Puts each pin's tip, and the info window's bottom centre above its pin, on the pin's projected point.
     */
    internal fun placePins() {
        val (centerX, centerY) = project(cameraTarget, cameraZoom)
        fun place(view: View, position: LatLng, width: Int, height: Int) {
            val (x, y) = project(position, cameraZoom)
            view.translationX = (x - centerX + mapView.width / 2.0 - width / 2.0).toFloat()
            view.translationY = (y - centerY + mapView.height / 2.0 - height).toFloat()
        }
        markers.forEach { place(it.view, it.position, it.icon.bitmap.width, it.icon.bitmap.height) }
        infoWindow?.let { (marker, window) ->
            window.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            place(window, marker.position, window.measuredWidth, window.measuredHeight + marker.icon.bitmap.height)
        }
    }

    private fun project(position: LatLng, zoom: Double): Pair<Double, Double> {
        val worldSize = TILE_SIZE * 2.0.pow(zoom)
        val sinLatitude = sin(Math.toRadians(position.latitude))
        return Pair((position.longitude + 180) / 360 * worldSize,
                (0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * PI)) * worldSize)
    }

    private companion object {
        const val TILE_SIZE = 512.0
        const val MAX_ZOOM = 20.0
    }
}
