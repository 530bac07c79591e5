/*
 * Gson-mapped group summary with its storyboards, which arrive under the JSON key experiences.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class LoadGroupResponse(
    @SerializedName("group") val group: StoryboardSummary,
    @SerializedName("experiences") val storyboards: List<StoryboardSummary>
)
