/*
 * Gson-mapped item with an id, count, name, nullable description and an imageUrl parsed as
 * ImgixUrl.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("id") val id: String,
    @SerializedName("count") val count: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("imageUrl") val imageUrl: ImgixUrl
)
