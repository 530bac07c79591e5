/*
 * Request body reporting a storyboard, sent under the key experience.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class ReportStoryboardRequest(@SerializedName("experience") val storyboardId: String)
