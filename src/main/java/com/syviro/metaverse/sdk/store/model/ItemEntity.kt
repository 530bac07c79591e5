/*
 * Room row for an owned item, with the image URL fields flattened under an image_ prefix and a
 * timestamp used to prune stale counts.
 */
package com.syviro.metaverse.sdk.store.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl

@Entity(tableName = "items")
data class ItemEntity(
        @PrimaryKey
        val id: String,
        // quantity associated with current user
        val count: Int,

        val name: String,
        val description: String?,

        @Embedded(prefix = "image_")
        val imageUrl: ImgixUrl,
        @ColumnInfo(name = "timestamp")
        override var timestamp: Long = System.currentTimeMillis()
): Timestamped {
    /**
     * The empty companion lets extension functions be attached to ItemEntity.
     */
    companion object
}
