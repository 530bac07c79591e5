/*
 * Glide bitmap transformation that mirrors an image left to right. transform draws the source
 * through a flipping matrix onto a same-sized bitmap from Glide's pool. The cache overrides make
 * every instance interchangeable for Glide's caches.
 */
package io.syviro.sdk.internal.util.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class MirrorTransformation() : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        val width = toTransform.width
        val height = toTransform.height
        // The output size and config come from the source bitmap; outWidth and outHeight are not
        // used.
        val bitmap = pool[width, height, toTransform.config]

        val canvas = Canvas(bitmap)
        val matrix = Matrix()
        // Scaling x by -1 about the centre maps column x to width - x. With width 100, a pixel at
        // 10 lands at 90, so the image stays on the canvas.
        matrix.postScale(-1f, 1f, width / 2f, height / 2f)
        canvas.drawBitmap(toTransform, matrix, null)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is MirrorTransformation
    }

    companion object {
        private const val ID = "com.syviro.metaverse.sdk.utils.transformation"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
