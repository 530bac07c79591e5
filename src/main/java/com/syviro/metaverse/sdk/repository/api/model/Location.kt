/*
 * Gson-mapped point read from the keys lat and lng, with a radius.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lng") val longitude: Double,
    @SerializedName("radius") val radius: Double
) {
    /**
     * Both bounds are inclusive, so latitude 90.0 passes, and radius is never checked.
     */
    val isValid: Boolean get() = (-90.0..90.0).contains(latitude) && (-180.0..180.0).contains(longitude)
}
