package io.syviro.sdk.ui.scene.character.adapter

import com.google.gson.annotations.SerializedName
import io.syviro.sdk.internal.cloud.model.ItemEntry

/**
 * Data class representing the data carried by an item drag.
 *
 * @property responseId The unique ID of the response.
 * @property item The item data.
 */
internal data class DragItemData(
    @SerializedName("responseId")
    val responseId: String,
    @SerializedName("item")
    val item: ItemEntry
)
