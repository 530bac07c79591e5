/*
 * Gson-mapped followed user; the JSON keys name and image fill username and the nullable
 * profileImageUrl.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class FollowingUser(
    @SerializedName("id") val id: String,
    @SerializedName("name") val username: String,
    @SerializedName("image") val profileImageUrl: ImgixUrl?
)
