/*
 * Gson-mapped response holding a single boolean read from the valid key.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class CheckUsernameResponse(
    @SerializedName("valid") val valid: Boolean
)
