/*
 * Publishes the device's location as LiveData, but only while something observes it. onActive
 * marks it active and starts updates, and onInactive clears both flags and removes the callback.
 * requestUpdates can be called again later, for example once permission has been granted. It does
 * nothing unless the object is active, is not already requesting, and has fine location
 * permission.
 */
package com.syviro.metaverse.sdk.repository.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import java.util.concurrent.TimeUnit

class LocationLiveData(private val context: Context) : LiveData<Location>() {
    private val locationProviderClient = FusedLocationProviderClient(context)
    /**
     * Stops the callback from being registered twice; onInactive resets it so the next activation
     * registers again.
     */
    private var isRequesting = false
    private var isActive = false

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Each result replaces the value with that batch's most recent fix.
            value = locationResult.lastLocation
        }
    }

    override fun onActive() {
        isActive = true

        requestUpdates()
    }

    override fun onInactive() {
        isActive = false
        isRequesting = false

        locationProviderClient.removeLocationUpdates(locationCallback)
    }

    fun requestUpdates() {
        if (isActive && !isRequesting) {
            val hasPermission = ContextCompat
                .checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
            // Without permission, nothing is requested and isRequesting stays false, so a later
            // call can try again.
            if (hasPermission) {
                isRequesting = true

                val locationRequest = LocationRequest.create()?.apply {
                    // Updates are asked for every 3000 ms but accepted as often as every 500 ms.
                    interval = TimeUnit.SECONDS.toMillis(3L)
                    fastestInterval = 500L
                    priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                }

                // The cached last fix is published first so observers need not wait for the first
                // update; a null last location is ignored.
                locationProviderClient.lastLocation.addOnSuccessListener { lastLocation ->
                    lastLocation?.let { location ->
                        value = location
                    }
                }

                // A null looper delivers callbacks on the calling thread's looper, and setting
                // value must happen on the main thread.
                locationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null)
            }
        }
    }
}
