/*
 * Gson-mapped user plus storyboard summaries, which arrive under the JSON key experiences.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class LoadUserResponse(
    @SerializedName("user") val user: User,
    @SerializedName("experiences") val storyboards: List<StoryboardSummary>
)
