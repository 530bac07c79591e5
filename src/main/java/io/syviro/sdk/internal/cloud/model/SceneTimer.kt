/*
 * Holds a scene timer read from JSON: a value whose kind is an offset or a timestamp, a flag
 * filled from the key "transitionsImmediately", and a default Transition.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * A timer that is set on a scene
 */
data class SceneTimer(
    @SerializedName("value")
    val value: Long,

    @SerializedName("type")
    val type: Type,

    @SerializedName("transitionsImmediately")
    val transitionImmediately: Boolean,

    @SerializedName("defaultTransition")
    val defaultTransition: Transition
) {
    enum class Type {
        @SerializedName("offset")
        OFFSET,

        @SerializedName("timestamp")
        TIMESTAMP;
    }
}
