/*
 * Decodes a scene-load reply by reading the status fields first and parsing the nested scene only
 * when the call succeeded.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.JsonReader

import io.syviro.sdk.internal.repository.ReadTypeAdapter
import io.syviro.sdk.util.Provider

class LoadSceneResponse(statusResponse: StatusResponse,
                        val scene: BaseScene? = null) : StatusResponse(statusResponse.success, statusResponse.error) {

    internal class Adapter(gsonProvider: Provider<Gson>) : ReadTypeAdapter<LoadSceneResponse>(gsonProvider) {
        override fun read(reader: JsonReader?): LoadSceneResponse {
            // The object is buffered once so that both the status and the scene can be parsed from
            // the same tree.
            val jsonObject = gson.fromJson<JsonObject>(reader, JsonObject::class.java)

            val statusResponse = gson.fromJson<StatusResponse>(jsonObject, StatusResponse::class.java)

            if (statusResponse.success) {
                val scene = gson.fromJson<BaseScene>(jsonObject["scene"], BaseScene::class.java)
                return LoadSceneResponse(statusResponse, scene)
            } else {
                // On failure the scene stays null and the parsed error is kept.
                return LoadSceneResponse(statusResponse)
            }
        }
    }
}
