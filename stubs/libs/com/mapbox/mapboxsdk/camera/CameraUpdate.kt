// Stand-in for the Mapbox Maps SDK's camera updates (com.mapbox.mapboxsdk.camera): a camera move that the map
// applies when it is animated to it. Written from the app's calls.
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap

class CameraUpdate internal constructor(internal val move: (MapboxMap) -> Unit)

object CameraUpdateFactory {

    fun newLatLngZoom(latLng: LatLng, zoom: Double) = CameraUpdate { it.moveCamera(latLng, zoom) }

    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { it.moveCamera(bounds, padding) }
}
