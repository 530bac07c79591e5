/*
 * Carries one audio file URL, read and written under the JSON key fileUrl.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class AudioOptions(
    @SerializedName("fileUrl")
    val fileUrl: String
)
