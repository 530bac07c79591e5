/*
 * Fits any image into a square bitmap of iconSize by iconSize for Glide, keeping its aspect ratio
 * and centring it. Images already exactly that size pass through untouched. Because it is a data
 * class on iconSize, transforms with equal sizes compare equal, and the disk cache key mixes the
 * versioned ID with iconSize, so cached results stay separate per size.
 */
package com.syviro.metaverse.ui.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.math.min

data class IconTransform(
    private val iconSize: Int
) : BitmapTransformation() {

    /**
     * The key is built from ID and iconSize, so it changes when VERSION or iconSize does.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // iconSize is written as four big-endian bytes after the ID.
        messageDigest.update(ByteBuffer.allocate(4).putInt(iconSize).array())
    }

    /**
     * Reused by every transform call instead of allocating a rectangle each time.
     */
    private val destRect = RectF()

    companion object {
        private const val VERSION = 1
        private const val ID = "com.syviro.metaverse.ui.map.IconTransform.$VERSION"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }

    override fun transform(pool: BitmapPool, inBitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return if (inBitmap.width == iconSize && inBitmap.height == iconSize) {
            inBitmap
        } else {
            // The smaller ratio makes the longer side fill the icon. For example, 200x100 into 50
            // gives scale 0.25, so the image is 50x25 with left 0 and top 12.5.
            val scale = min(iconSize.toFloat() / inBitmap.width.toFloat(), iconSize.toFloat() / inBitmap.height.toFloat())
            val width = scale * inBitmap.width.toFloat()
            val height = scale * inBitmap.height.toFloat()
            val left = (iconSize.toFloat() - width) / 2.0f
            val top = (iconSize - height) / 2
            destRect.set(left, top, left + width, top + height)
            val result = pool[iconSize, iconSize, Bitmap.Config.ARGB_8888]
            // A null source rect draws the whole input, scaled into destRect.
            Canvas(result).drawBitmap(inBitmap, null, destRect, null)
            result
        }
    }
}
