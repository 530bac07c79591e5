package io.syviro.sdk.model

/**
 * Data class containing summary information about a particular storyboard.
 */
data class StoryboardSummary(
        val storyboardId: String,
        val iconUrl: String,
        val name: String?,
        val description: String?
)
