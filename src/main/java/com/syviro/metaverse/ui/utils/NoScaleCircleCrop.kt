package com.syviro.metaverse.ui.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max

// Circle crop that does not scale the input: the bitmap is centered in a square whose side is the
// larger requested dimension, and everything outside the inscribed circle is cut away.
class NoScaleCircleCrop : BitmapTransformation() {
    companion object {
        /**
         * Glide builds its cache keys from these bytes, so output that draws differently needs a
         * new ID, or stale cached results get reused.
         */
        private const val ID = "com.syviro.metaverse.ui.utils.NoScaleCircleCrop.1"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)

        private const val VERSION = 1

        private const val CIRCLE_CROP_PAINT_FLAGS =
                Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG
        private val CIRCLE_CROP_SHAPE_PAINT = Paint(CIRCLE_CROP_PAINT_FLAGS).apply {
            color = Color.WHITE
        }
        private val CIRCLE_CROP_BITMAP_PAINT = Paint(CIRCLE_CROP_PAINT_FLAGS).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap, outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Holds the larger requested side, so the square covers both dimensions; 200x100 gives a
        // 200x200 result.
        val minSide = max(outWidth, outHeight)
        val x = minSide / 2f
        val y = minSide / 2f
        // Centres the unscaled bitmap and goes negative when it is bigger than the square, e.g. a
        // 300-wide bitmap in 200 gives -50, so its edges are clipped.
        val left = (minSide - toTransform.width) / 2f
        val top = (minSide - toTransform.height) / 2f
        val result = pool[minSide, minSide, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(result)
        // Draw a circle of the right size...
        canvas.drawColor(Color.TRANSPARENT)
        // The circle must be drawn first: SRC_IN keeps bitmap pixels only where the circle is
        // already opaque.
        canvas.drawCircle(x, y, x, CIRCLE_CROP_SHAPE_PAINT)
        // Draw the bitmap in the circle.
        canvas.drawBitmap(toTransform, left, top, CIRCLE_CROP_BITMAP_PAINT)
        return result
    }

    /**
     * All instances draw identically, so any two compare equal; hashCode uses the same ID to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is NoScaleCircleCrop
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }
}
