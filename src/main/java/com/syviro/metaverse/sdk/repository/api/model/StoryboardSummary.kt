/*
 * Holds one storyboard entry decoded by Gson from JSON, with each property bound to its JSON key
 * through SerializedName.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Properties named unlike their keys, such as creatorName from "creator" and isSuccess from
 * "success", are filled only through these annotations.
 */
data class StoryboardSummary(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("creator") val creatorName: String?,
    @SerializedName("creator_id") val creatorId: String?,
    @SerializedName("date_created") val dateCreated: Date?,
    @SerializedName("group_id") val groupId: String?,
    @SerializedName("thumbnail") val thumbnailUrls: List<ImgixUrl>,
    @SerializedName("caption") val caption: String?,
    @SerializedName("type") val type: Type?,
    @SerializedName("share_url") val shareUrl: String?,
    @SerializedName("is_favorite") val isFavorite: Boolean,
    @SerializedName("requirements") val requirements: StoryboardRequirements?,
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("icon_color") val iconColor: String?,
    @SerializedName("icon_gradient") val iconUseGradient: Boolean?
) {
    /**
     * Gson matches the JSON "type" string to these SerializedName values, so "experience" becomes
     * EXPERIENCE and "group" becomes GROUP.
     */
    enum class Type {
        @SerializedName("experience")
        EXPERIENCE,

        @SerializedName("group")
        GROUP
    }
}
