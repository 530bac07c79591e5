/*
 * Groups one kind of item with the ids of its instances. Its properties carry no SerializedName,
 * so Gson would use the property names as JSON keys.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class Item(
    val id: String,
    val name: String,
    val description: String?,
    val type: Type,
    val imageUrl: String,
    var instanceIds: List<String>
) {

    /**
     * Copies the entry's fields, taking spriteUrl as imageUrl and starting instanceIds as a
     * one-element list. For example, relationId r7 gives [r7].
     */
    constructor(
        item: InventoryEntry
    ) : this(
        item.id,
        item.name,
        item.description,
        item.type,
        item.spriteUrl,
        arrayListOf(item.relationId)
    )

    /**
     * InventoryEntry.type also uses this enum, so its JSON values image and redeemable_gift map to
     * these constants.
     */
    enum class Type {
        @SerializedName("image")
        IMAGE,
        @SerializedName("redeemable_gift")
        REDEEMABLE_GIFT
    }

}
