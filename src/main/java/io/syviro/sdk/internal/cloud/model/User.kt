/*
 * Decodes a user from JSON; only id is declared non-null, the rest nullable.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id") val id: String,
    @SerializedName("username") val username: String?,
    @SerializedName("profile_picture") val profilePictureUrl: String?
)
