/*
 * Describes one owned inventory instance, read from JSON keys such as date_obtained, gift_code and
 * relation_id. Item's secondary constructor builds an Item from it.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * This is a plain class rather than a data class, so two entries compare by identity, not by their
 * field values.
 */
class InventoryEntry(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("type")
    val type: Item.Type,
    @SerializedName("sprite")
    var spriteUrl: String,
    @SerializedName("payload")
    val payload: String?,
    @SerializedName("date_obtained")
    val dateObtained: Date,
    @SerializedName("gift_code")
    val giftCode: String?,
    @SerializedName("relation_id")
    val relationId: String
)
