/*
 * Carries a short storyboard record from JSON, where the keys caption and success land in
 * description and isSuccess.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class StoryboardSummary(
    @SerializedName("id") val storyboardId: String,
    @SerializedName("name") val name: String?,
    @SerializedName("thumbnail") val thumbnails: List<String>,
    @SerializedName("caption") val description: String?,
    @SerializedName("success") val isSuccess: Boolean?
)
