/*
 * Carries the success flag and optional error text of a server reply; its Gson adapter parses the
 * whole value into a tree first so it can check the shape before reading fields.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader

import io.syviro.sdk.internal.repository.ReadTypeAdapter
import io.syviro.sdk.util.Provider

/**
 * A generic response from the server
 */
open class StatusResponse(
    @SerializedName("success")
    var success: Boolean = true,

    @SerializedName("error")
    var error: String? = null
) {
    constructor(other: StatusResponse) : this(other.success, other.error)

    class Adapter(gsonProvider: Provider<Gson>) : ReadTypeAdapter<StatusResponse>(gsonProvider) {
        override fun read(reader: JsonReader): StatusResponse {
            val element: JsonElement = gson.fromJson(reader, JsonElement::class.java)
            // A non-string error such as {"code":1} is kept as its JSON text.
            return if (element.isJsonObject && element.asJsonObject.has("success")) {
                val jsonObject = element.asJsonObject
                // A string error is read without its JSON quotes; a missing key or a JSON null
                // stays null.
                StatusResponse(
                    jsonObject["success"].asBoolean,
                    jsonObject["error"]?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
                )
            } else {
                // For example, a bare array, or {"error":"x"} without success, yields success with
                // no error.
                StatusResponse(true)
            }
        }
    }
}
