/*
 * Wraps a single flag, read and written under the JSON key isFrame.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class BackgroundOptions(
    @SerializedName("isFrame")
    val isFrame: Boolean
)
