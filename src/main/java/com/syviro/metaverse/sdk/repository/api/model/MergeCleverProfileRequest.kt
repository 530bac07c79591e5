/*
 * Gson-mapped request body pairing a code with its redirect_uri value.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class MergeCleverProfileRequest(
    @SerializedName("code") val code: String,
    @SerializedName("redirect_uri") val redirectUri: String
)
