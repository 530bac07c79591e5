/*
 * Server verdict after a response is processed: which kind of transition follows, plus an optional
 * scene id.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class ProcessResponseResponse(@SerializedName("transitionType") val transitionType: Type,
                                   @SerializedName("sceneId") val sceneId: String?) {
    enum class Type {
        @SerializedName("scene") SCENE,
        @SerializedName("end") END,
        @SerializedName("suspend") SUSPEND
    }
}
