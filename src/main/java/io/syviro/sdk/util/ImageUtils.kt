package io.syviro.sdk.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

object ImageUtils {

    /**
     * Round the corners of a bitmap image.
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap?, pixels: Int): Bitmap? {
        if (bitmap == null) {
            return null
        }

        // ARGB_8888 keeps an alpha channel, so the corners outside the rounded rect can stay
        // transparent.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        // Clears the canvas to fully transparent, so anything outside the mask drawn next stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0)
        // Only the alpha of this colour matters: the rect acts as an opaque mask, and its grey
        // never reaches the output.
        paint.color = 0xFF424242.toInt()
        canvas.drawRoundRect(rectF, pixels.toFloat(), pixels.toFloat(), paint)

        // SRC_IN keeps source pixels only where the mask is already opaque, so the bitmap is
        // clipped to the rounded rect.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    /**
     * Calculate the largest inSampleSize value that is a power of 2 and keeps both height and width larger
     * than the requested height and width.
     */
    fun calculateInSampleSize(
            options: BitmapFactory.Options,
            reqWidth: Int,
            reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // Images already within the requested size keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            // Example: a 4000x3000 image with a 1000x750 request has halves of 2000x1500. This
            // gives 1 -> 2 -> 4, then stops at 500x375, so the result is 4.
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * Removes transparent pixels around a bitmap
     */
    fun trimBitmap(bmp: Bitmap): Bitmap {
        val imgHeight = bmp.getHeight()
        val imgWidth  = bmp.getWidth()

        //TRIM WIDTH - LEFT
        var startWidth = 0
        left@ for (x in 0..imgWidth-1) {
            for (y in 0..imgHeight-1) {
                // Color.TRANSPARENT is 0, so a pixel with zero alpha but non-zero colour still
                // counts as content.
                if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                    startWidth = x
                    break@left
                }
            }
        }

        //TRIM WIDTH - RIGHT
        var endWidth = 0
        for (x in imgWidth-1 downTo 0) {
            // The inner break only leaves the column scan; this check ends the outer loop once
            // content was found.
            if (endWidth != 0) break
            for (y in 0..imgHeight-1) {
                if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                    endWidth = x
                    break
                }
            }
        }

        //TRIM HEIGHT - TOP
        var startHeight = 0
        top@ for (y in 0..imgHeight-1) {
            for (x in 0..imgWidth-1) {
                if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                    startHeight = y
                    break@top
                }
            }
        }

        //TRIM HEIGHT - BOTTOM
        var endHeight = 0
        for (y in imgHeight-1 downTo 0) {
            if (endHeight != 0) break
            for (x in 0..imgWidth-1) {
                if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                    endHeight = y
                    break
                }
            }
        }

        // If every pixel is transparent, all bounds stay 0 and the result is the single
        // top-left pixel.
        return Bitmap.createBitmap(
                bmp,
                startWidth,
                startHeight,
                endWidth - startWidth + 1,
                endHeight - startHeight + 1
        )
    }
}
