/*
 * Decodes a transition record from JSON; its type, value and id may each be null.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class Transition(
    @SerializedName("type") val type: Type?,
    @SerializedName("value") val value: String?,
    @SerializedName("id") val id: String?
) {
    /**
     * Gson maps each lowercase JSON string onto its constant; an unlisted string leaves type null.
     */
    enum class Type {
        @SerializedName("end") END,
        @SerializedName("scene") SCENE,
        @SerializedName("logic") LOGIC,
        @SerializedName("suspend") SUSPEND
    }
}
