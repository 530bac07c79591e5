/*
 * Decodes a storyboard reply and keeps only the storyboard itself. Unlike the other responses it
 * does not extend StatusResponse, so a failure shows up only as a null storyboard.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.JsonReader

import io.syviro.sdk.internal.repository.ReadTypeAdapter
import io.syviro.sdk.util.Provider

class LoadStoryboardResponse(val storyboard: Storyboard? = null) {
    internal class Adapter(gsonProvider: Provider<Gson>) : ReadTypeAdapter<LoadStoryboardResponse>(gsonProvider) {
        override fun read(reader: JsonReader): LoadStoryboardResponse {
            val jsonObject = gson.fromJson<JsonObject>(reader, JsonObject::class.java)
            // The status and the storyboard are both parsed from the same top-level object, and
            // any error detail is dropped.
            return gson.fromJson(jsonObject, StatusResponse::class.java)
                       .let { result ->
                           if (!result.success) null else gson.fromJson<Storyboard>(jsonObject, Storyboard::class.java)
                       }
                       .let(::LoadStoryboardResponse)
        }
    }
}
