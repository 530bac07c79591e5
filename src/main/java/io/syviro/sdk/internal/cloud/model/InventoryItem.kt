/*
 * Describes an item together with a count, and exposes the JSON key id as itemId.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class InventoryItem(
    @SerializedName("id")
    val itemId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("type")
    val type: Type,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("count")
    val count: Int
) {
    /**
     * Uses the same wire values as Item.Type, but the gift constant is named GIFT here and
     * REDEEMABLE_GIFT there, so the two enums share values but not names.
     */
    enum class Type {
        @SerializedName("image")
        IMAGE,

        @SerializedName("redeemable_gift")
        GIFT
    }
}
