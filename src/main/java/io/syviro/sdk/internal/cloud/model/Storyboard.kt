/*
 * Holds a full storyboard decoded from JSON, with each property bound to its wire key through
 * Gson's SerializedName, so renaming a property leaves the JSON format unchanged.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * initialScene is a plain String, not a BaseScene; only createdBy and requirements may be null.
 */
data class Storyboard(
    @SerializedName("id") val storyboardId: String,
    @SerializedName("name") val name: String,
    @SerializedName("scenes") val scenes: ArrayList<BaseScene>,
    @SerializedName("initial_scene") val initialScene: String,
    @SerializedName("created_by") val createdBy: String?,
    @SerializedName("user_generated") val userGenerated: Boolean,
    @SerializedName("journal_entry") val journalEntry: String,
    @SerializedName("experience_id") val experienceId: String,
    @SerializedName("requirements") val requirements: List<Requirement>?,
)
