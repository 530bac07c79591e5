/*
 * Describes how a text input's keyboard should be set up, with server strings mapped to enums
 * through their serialized names. Any property can still arrive as null from JSON, such as an
 * explicit "type": null. Callers therefore read the resolved getters, which fall back to the same
 * defaults the constructor uses: TEXT, NEXT and no password.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class KeyboardOptions(@SerializedName("type") val type: Type? = Type.TEXT,
                           @SerializedName("actionButton") val actionButton: ActionButton? = ActionButton.NEXT,
                           @SerializedName("password") val password: Boolean? = false) {
    enum class Type {
        @SerializedName("text") TEXT,
        @SerializedName("numeric") NUMERIC
    }

    enum class ActionButton {
        @SerializedName("done") DONE,
        @SerializedName("go") GO,
        @SerializedName("next") NEXT,
        @SerializedName("send") SEND
    }

    val resolvedType get() = type ?: KeyboardOptions.Type.TEXT
    val resolvedActionButton get() = actionButton ?: KeyboardOptions.ActionButton.NEXT
    val resolvedPassword get() = password ?: false
}
