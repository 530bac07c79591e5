/*
 * Request body that sends a user id under the JSON key id rather than userId.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class IdentifyUserRequest(
    @SerializedName("id")
    val userId: String
)
