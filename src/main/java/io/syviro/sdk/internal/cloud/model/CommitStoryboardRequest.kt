/*
 * Request body that names one journal by id under the JSON key journalId.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class CommitStoryboardRequest(
    @SerializedName("journalId")
    val journalId: String
)
