/*
 * Gson-mapped beacon record: a string id plus integer major and minor numbers.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class BtBeacon(
    @SerializedName("id") val id: String,
    @SerializedName("major") val major: Int,
    @SerializedName("minor") val minor: Int
)
