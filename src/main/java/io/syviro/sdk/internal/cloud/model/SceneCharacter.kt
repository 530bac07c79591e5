/*
 * Describes a scene character read from JSON; its payload stays mutable after parsing.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * A character in a scene
 */
data class SceneCharacter(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("type")
    val type: Type,

    @SerializedName("sprite")
    val spriteUrl: String,

    @SerializedName("payload")
    var payload: String?
) {
    enum class Type {
        @SerializedName("image")
        IMAGE,

        /**
         * Matched from the string "3d", since a Kotlin name cannot start with a digit.
         */
        @SerializedName("3d")
        THREE_DIMENSIONAL;
    }
}
