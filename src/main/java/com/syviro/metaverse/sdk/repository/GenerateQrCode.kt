/*
 * Encodes a string as a QR code with ZXing and posts the bitmap to the given LiveData. The bit
 * matrix becomes black and white pixels. These are either copied straight into the bitmap or drawn
 * through a rounded-rectangle mask. postValue lets the caller run this off the main thread.
 */
package com.syviro.metaverse.sdk.repository

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.Hashtable

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun generateQrCode(value: String, width: Int, height: Int, roundCorners: Boolean, result: MutableLiveData<Bitmap>) {
    // UTF-8 lets non-ASCII text be encoded, margin 1 keeps a one-module quiet zone, and level H is
    // the highest error correction, which makes the symbol denser.
    val hints = Hashtable<EncodeHintType, Any>(2).apply {
        put(EncodeHintType.CHARACTER_SET, "UTF-8")
        put(EncodeHintType.MARGIN, 1)
        put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)
    }

    val writer = MultiFormatWriter()

    //generating qr code in bitmatrix type
    val bitMatrix = writer.encode(value, BarcodeFormat.QR_CODE, width, height, hints)

    //converting bitmatrix to bitmap
    val bitmapWidth = bitMatrix.width
    val bitmapHeight = bitMatrix.height
    // Row-major layout: pixel (x, y) is at y * width + x, so x=3, y=2 in a 100-wide matrix is
    // index 203.
    val pixels = IntArray(bitmapWidth * bitmapHeight)
    for (y in 0 until bitmapHeight) {
        val offset = y * bitmapWidth
        for (x in 0 until bitmapWidth) {
            pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
        }
    }
    // A new bitmap starts fully transparent, so in the rounded branch everything outside the mask
    // stays transparent.
    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444).apply {
        if (roundCorners) {
            val imageToDraw = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444)
            imageToDraw.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
            val canvas = Canvas(this)
            // enclosingRectangle[0] is the left edge of the dark modules, which is the blank
            // border width in pixels. Using it as the radius keeps the corner cut inside the white
            // border.
            val radius = bitMatrix.enclosingRectangle[0].toFloat()
            val paint = Paint().apply {
                isAntiAlias = true
                // The colour does not matter, only that the paint is opaque, because the shape
                // serves purely as an alpha mask for SRC_IN.
                color = Color.RED
            }
            val rect = RectF(0.0F, 0.0F, bitmapWidth.toFloat(), bitmapHeight.toFloat())
            canvas.drawRoundRect(rect, radius, radius, paint)
            // Only the part of the code inside the rounded rectangle is kept
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(imageToDraw, 0.0F, 0.0F, paint)
        } else {
            setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
        }
    }
    // The bitmap is posted once per call, in whichever branch was taken.
    result.postValue(bitmap)
}
