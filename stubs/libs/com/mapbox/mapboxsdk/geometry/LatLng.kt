// Stand-in for the Mapbox Maps SDK's geometry (com.mapbox.mapboxsdk.geometry): a map point and a set of points,
// with the members the app calls. Written from the app's calls; distances on a sphere of the earth's radius.
package com.mapbox.mapboxsdk.geometry

import android.location.Location
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class LatLng(val latitude: Double, val longitude: Double) {

    constructor(location: Location) : this(location.latitude, location.longitude)

    /**
     * Great-circle distance in metres.
     */
    fun distanceTo(other: LatLng): Double {
        val dLat = Math.toRadians(other.latitude - latitude)
        val dLng = Math.toRadians(other.longitude - longitude)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(latitude)) * cos(Math.toRadians(other.latitude)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * EARTH_RADIUS_METERS * atan2(sqrt(a), sqrt(1 - a))
    }

    private companion object {
        const val EARTH_RADIUS_METERS = 6378137.0
    }
}

class LatLngBounds private constructor(val points: List<LatLng>) {

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun includes(latLngs: List<LatLng>) = apply { points.addAll(latLngs) }

        fun build() = LatLngBounds(points.toList())
    }
}
