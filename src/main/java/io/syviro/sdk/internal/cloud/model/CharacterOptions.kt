/*
 * Holds two display flags whose JSON keys, fullscreen and fixed, differ from the Kotlin property
 * names.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class CharacterOptions(
    @SerializedName("fullscreen")
    val isFullScreen: Boolean,
    @SerializedName("fixed")
    val isFixed: Boolean
)
