/*
 * Draws a horizontal line that sweeps down and up across its bounds. It schedules a new frame
 * after each draw while the observed lifecycle is resumed, and pauses the sweep otherwise.
 */
package com.syviro.metaverse.ui.barcode

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class BarcodeTargetDrawable(lineColor: Int) : Drawable(), LifecycleObserver {

    private val paint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                // The glow shares the line color, with a blur radius of 12 and no offset.
                setShadowLayer(12f, 0f, 0f, lineColor)
                color = lineColor
                strokeWidth = 6f
            }

    /**
     * Used directly as the canvas y coordinate, without adding bounds.top.
     */
    private var offset = 0f
    /**
     * The line moves 6 px per frame, and the sign flips at each edge.
     */
    private var velocity = 6f
    private var isResumed = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isResumed = true
        // Restarts the frame loop, which draw stops feeding while paused.
        invalidateSelf()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isResumed = false
    }

    override fun draw(canvas: Canvas) {
        if (!isResumed) return
        offset += velocity
        // Reflects the overshoot back inside the bounds. For a height of 300, 298 plus 6 gives
        // 304, which becomes 300 minus 4, so 296, and velocity becomes -6. Going the other way, -4
        // becomes 4.
        if (offset < 0) {
            offset = 0 - offset % bounds.height()
            velocity *= -1
        } else if (offset > bounds.height()) {
            offset = bounds.height() - offset % bounds.height()
            velocity *= -1
        }
        canvas.drawLine(
            bounds.left.toFloat(), offset,
            bounds.right.toFloat(), offset, paint
        )
        // Requests the next frame. The early return above is what ends this loop.
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
