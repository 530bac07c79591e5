/*
 * Maps a response whose JSON wraps a token object; that object's id and session_token keys become
 * userId and sessionToken.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class IdentifyUserResponse(
    @SerializedName("token")
    val token: Token
) {
    data class Token(
        @SerializedName("id")
        val userId: String,
        @SerializedName("session_token")
        val sessionToken: String
    )
}
