package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads this from the JSON key "valid".
 */
internal data class CheckUsernameResponse(
    @SerializedName("valid") val valid: Boolean
)
