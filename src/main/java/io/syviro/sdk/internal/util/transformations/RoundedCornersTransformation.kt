/*
 * Glide transformation that crops a bitmap to a rounded rectangle of a fixed radius. transform
 * paints the source through a shader onto a same-sized ARGB_8888 bitmap from the app's Glide pool
 * and returns it wrapped as a resource. The id, which includes the radius, feeds both the disk
 * cache key and hashCode, so they agree with equals.
 */
package io.syviro.sdk.internal.util.transformations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import java.nio.charset.Charset
import java.security.MessageDigest

class RoundedCornersTransformation(val radius: Int) :
    Transformation<Bitmap> {
    /**
     * Because the radius is part of the key, transformations with radii 8 and 16 get distinct
     * cache entries, while two with radius 8 match.
     */
    private val id: ByteArray = ("com.syviro.metaverse.base.transforms."
            + "RoundedCornersTransform" + "(" + radius + ")").toByteArray(Charset.forName("UTF-8"))

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {

        val pool = Glide.get(context).bitmapPool

        val bitmap = resource.get()
        val width = bitmap.width
        val height = bitmap.height

        val resultBitmap = pool[width, height, Bitmap.Config.ARGB_8888]

        val canvas = Canvas(resultBitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // The rectangle is exactly the bitmap's size, so the shader maps the source one to one and
        // CLAMP never stretches edge pixels into view.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // The same radius is used for both corner axes. With radius 0 this draws a plain rectangle
        // covering the whole bitmap.
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return BitmapResource.obtain(resultBitmap, pool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id)
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransformation && other.radius == radius
    }

    override fun hashCode(): Int {
        return id.contentHashCode()
    }
}
