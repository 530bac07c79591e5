/*
 * Describes one action response as read from JSON by Gson; each property is filled from the key
 * named in its annotation, so keyboardOptions comes from the "options" key.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * An action response
 */
data class Response(
    @SerializedName("id")
    val id: String?,

    @SerializedName("type")
    val type: Type,

    @SerializedName("value")
    val value: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("items")
    val items: ArrayList<ItemEntry>,

    @SerializedName("transition")
    val transition: Transition?,

    @SerializedName("requirements")
    val requirements: ArrayList<JsonElement>,

    @SerializedName("synchronousCallback")
    val synchronousCallback: Boolean,

    @SerializedName("synchronousVisibility")
    val synchronousVisibility: Boolean,

    @SerializedName("placeholder")
    val placeholder: String?,

    @SerializedName("priority")
    val priority: Int,

    @SerializedName("options")
    val keyboardOptions: KeyboardOptions?
) {
    /**
     * Each constant is matched by its annotated lowercase string, for example "input" for INPUT,
     * rather than by the constant name.
     */
    enum class Type {
        @SerializedName("button")
        BUTTON,

        @SerializedName("item")
        ITEM,

        @SerializedName("input")
        INPUT;
    }
}
