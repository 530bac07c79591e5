package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * An item that is attached to a response
 */
data class ResponseItem(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("sprite")
    var spriteUrl: String?,

    @SerializedName("transition")
    val transition: Transition? = null
)
