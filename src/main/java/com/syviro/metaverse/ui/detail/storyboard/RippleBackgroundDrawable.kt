/*
 * Draws circular ripples filled with a radial gradient at touched points. ripple() records a point
 * with its start time and requests a redraw. draw() renders every live ripple, drops the finished
 * ones, and keeps invalidating while any remain. Each ripple grows at rippleVelocity pixels per
 * millisecond for rippleDurationMillis, then keeps its full radius while fading out over
 * fadeDurationMillis.
 */
package com.syviro.metaverse.ui.detail.storyboard

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable

class RippleBackgroundDrawable(
        private val rippleColor: Int,
        private val rippleVelocity: Float,
        private val rippleDurationMillis: Long,
        private val fadeDurationMillis: Long
) : Drawable() {

    private val ripples = mutableListOf<Ripple>()
    /**
     * A single Paint is shared by all ripples, so each ripple sets the shader and alpha itself
     * before drawing.
     */
    private val paint = Paint().apply { color = rippleColor }

    fun ripple(x: Float, y: Float) {
        ripples.add(Ripple(x, y))
        invalidateSelf()
    }

    private inner class Ripple(val x: Float, val y: Float, val startTimestamp: Long = System.currentTimeMillis()) {
        /**
         * The gradient radius equals the final ripple radius. It is kept at least 1 because
         * RadialGradient rejects a radius of zero or less.
         */
        private val gradient = RadialGradient(
                x, y,
                (rippleDurationMillis * rippleVelocity).coerceAtLeast(1F),
                rippleColor, Color.TRANSPARENT, Shader.TileMode.CLAMP
        )

        // Returns false once the ripple has expanded and fully faded out.
        fun draw(now: Long, canvas: Canvas): Boolean {
            val elapsed = now - startTimestamp
            paint.shader = gradient
            if (elapsed < rippleDurationMillis) {
                // For example, with a velocity of 0.5 and a duration of 400 ms, the radius at 200
                // ms is 100, and it ends at 200.
                val radius = elapsed * rippleVelocity
                paint.alpha = 255
                canvas.drawCircle(x, y, radius, paint)
            } else {
                // Because this check comes first, the division below is only reached when
                // fadeDurationMillis is positive.
                if (elapsed >= rippleDurationMillis + fadeDurationMillis) {
                    return false
                }
                val radius = rippleDurationMillis * rippleVelocity
                // For example, with a 400 ms duration and a 300 ms fade, at 550 ms the fraction is
                // 150/300 = 0.5, which gives an alpha of 127.
                val fraction = (elapsed - rippleDurationMillis).toFloat() / fadeDurationMillis
                paint.alpha = ((1.0F - fraction) * 255).toInt()
                canvas.drawCircle(x, y, radius, paint)
            }
            return true
        }
    }

    override fun draw(canvas: Canvas) {
        val iterator = ripples.iterator()
        // One timestamp is used for the whole frame, so all ripples advance in step.
        val now = System.currentTimeMillis()

        while (iterator.hasNext()) {
            val ripple = iterator.next()
            if (ripple.draw(now, canvas)) {
                // Invalidating again schedules the next frame. When the list is empty, the redraws
                // stop.
                invalidateSelf()
            } else {
                iterator.remove()
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * The result is translucent because the gradient fades to transparent.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
