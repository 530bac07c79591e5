/*
 * Paints solid black bars over every part of the view that the displayed drawable does not cover,
 * after the normal image draw. The drawable's bounds are mapped through the image matrix into view
 * coordinates and shifted by padding. Then each strip to the left, top, right or bottom of that
 * rectangle is filled.
 */
package io.syviro.sdk.ui.scene.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

class OverlayImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ImageView(context, attrs, defStyleAttr) {
    private val srcRect = RectF()
    private val dstRect = RectF()

    private val borderPaint = Paint().apply {
        color = Color.BLACK
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = drawable ?: return
        val bounds = drawable.bounds ?: return

        srcRect.set(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat())
        // The image matrix applies the scaling and translation chosen by the scale type, relative
        // to the padded content area, so padding is added next to reach canvas coordinates.
        imageMatrix.mapRect(dstRect, srcRect)
        dstRect.offset(paddingLeft.toFloat(), paddingTop.toFloat())

        // Each side is filled only if the image stops short of it. Example: a 1000x500 image
        // fit-centred in a 1000x1000 view gives top 250 and bottom 750, so only the top and bottom
        // bars, each 250 px tall, are drawn.
        if (dstRect.left > 0) {
            canvas.drawRect(0f, 0f, dstRect.left, canvas.height.toFloat(), borderPaint)
        }
        if (dstRect.top > 0) {
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), dstRect.top, borderPaint)
        }
        if (dstRect.right < canvas.width) {
            canvas.drawRect(dstRect.right, 0f, canvas.width.toFloat(), canvas.height.toFloat(), borderPaint)
        }
        if (dstRect.bottom < canvas.height) {
            canvas.drawRect(0f, dstRect.bottom, canvas.width.toFloat(), canvas.height.toFloat(), borderPaint)
        }
    }
}
