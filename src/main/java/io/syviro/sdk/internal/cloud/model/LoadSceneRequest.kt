/*
 * Request body naming the storyboard, and the scene within it, to load.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class LoadSceneRequest(@SerializedName("storyboard") val storyboardId: String,
                            @SerializedName("scene") val sceneId: String)
