// Stand-in for the Mapbox Maps SDK's location component (com.mapbox.mapboxsdk.location). It draws no puck; its
// location is the newest last-known fix of the device's enabled location providers, which is what a run or a test
// hands Android's LocationManager. Written from the app's calls.
package com.mapbox.mapboxsdk.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

class LocationComponent internal constructor() {

    private var locationManager: LocationManager? = null

    var isLocationComponentEnabled = false

    fun activateLocationComponent(context: Context, options: LocationComponentOptions) {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Null until the component is activated and enabled, or while no provider has a fix.
     */
    val lastKnownLocation: Location?
        @SuppressLint("MissingPermission")
        get() = locationManager?.takeIf { isLocationComponentEnabled }?.let { manager ->
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }
}

/**
 * The component's looks; the stand-in draws nothing, so the options are not read.
 */
class LocationComponentOptions private constructor() {

    class Builder internal constructor() {
        fun trackingGesturesManagement(trackingGesturesManagement: Boolean) = this

        fun accuracyColor(accuracyColor: Int) = this

        fun build() = LocationComponentOptions()
    }

    companion object {
        fun builder(context: Context) = Builder()
    }
}
