/*
 * Gson-mapped request body naming a provider, an id and a secret, where each Provider constant is
 * written as its lowercase JSON name.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

class MergeProfileRequest(
    @SerializedName("provider") val provider: Provider,
    @SerializedName("id") val id: String,
    @SerializedName("secret") val secret: String
) {
    enum class Provider {
        @SerializedName("email") EMAIL,
        @SerializedName("facebook") FACEBOOK,
        @SerializedName("google") GOOGLE,
        @SerializedName("microsoft") MICROSOFT
    }
}
