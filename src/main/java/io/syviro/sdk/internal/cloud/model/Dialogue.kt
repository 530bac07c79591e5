/*
 * Pairs a dialogue kind with an optional value; building it with no arguments gives type NONE and
 * a null value.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class Dialogue(
    @SerializedName("type")
    val type: Type = Type.NONE,
    @SerializedName("value")
    val value: String? = null
) {
    enum class Type {
        /**
         * This constant has no SerializedName, so Gson reads and writes it by its constant name,
         * NONE.
         */
        NONE,

        @SerializedName("text")
        TEXT
    }
}
