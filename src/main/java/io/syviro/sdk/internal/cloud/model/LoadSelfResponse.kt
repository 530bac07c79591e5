/*
 * Decodes the current user's reply. The user fields sit at the top level beside the status fields,
 * so both are read from one buffered element.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader

import io.syviro.sdk.internal.repository.ReadTypeAdapter
import io.syviro.sdk.util.Provider

class LoadSelfResponse(statusResponse: StatusResponse,
                       val user: User? = null) : StatusResponse(statusResponse) {
    internal class Adapter(gsonProvider: Provider<Gson>) : ReadTypeAdapter<LoadSelfResponse>(gsonProvider) {
        override fun read(reader: JsonReader): LoadSelfResponse {
            val jsonElement = gson.fromJson<JsonElement>(reader, JsonElement::class.java)

            // The status is read from the same element first, and its success flag decides whether
            // a User is built.
            val statusResponse = gson.fromJson<StatusResponse>(jsonElement, StatusResponse::class.java)
            if (statusResponse.success) {
                // The success branch builds a new status with a null error; the failure branch
                // keeps the parsed status.
                return LoadSelfResponse(StatusResponse(true, null), gson.fromJson<User>(jsonElement, User::class.java))
            } else {
                // No user is attached here, so user stays null and callers must check it.
                return LoadSelfResponse(statusResponse)
            }
        }
    }
}
