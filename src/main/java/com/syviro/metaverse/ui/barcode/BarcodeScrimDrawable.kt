/*
 * Dims the whole area it covers and cuts a clear, outlined window at the target view's rectangle.
 * The activity calls updateTarget whenever the target's layout changes.
 */
package com.syviro.metaverse.ui.barcode

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

class BarcodeScrimDrawable : Drawable() {

    private val backgroundPaint: Paint =
        Paint()
            .apply {
                color = Color.BLACK
                // Sets 100 of 255, giving a partial black dim.
                alpha = 100
            }

    private val targetBounds = Rect()

    private val targetPaint =
        Paint()
            .apply {
                color = Color.WHITE
                // CLEAR erases the pixels under the rectangle, so this paint's color has no
                // effect.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }

    private val borderPaint =
        Paint()
            .apply {
                color = Color.WHITE
                strokeWidth = 2f
                style = Paint.Style.STROKE
            }

    fun updateTarget(view: View) {
        // Stores the target's rectangle in its parent's coordinates, then schedules a redraw.
        view.getHitRect(targetBounds)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPaint(backgroundPaint)
        // The border is drawn after the clear so the outline stays visible.
        canvas.drawRect(targetBounds, targetPaint)
        canvas.drawRect(targetBounds, borderPaint)
    }

    override fun setAlpha(alpha: Int) {
        // Only the dim layer follows alpha and color filters; the border keeps its look.
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
