/*
 * Draws a solid background colour clipped to a rounded rectangle, optionally topped by a diagonal
 * black-to-transparent gradient blended in OVERLAY mode. onBoundsChange rebuilds the clip path and
 * the gradient shader for each new size, and draw only uses what it prepared. The companion picks
 * a colour from a resource array by hashing a seed string. It also exposes two data-binding
 * adapters that set a view's background, one from a storyboard's icon colour and one from a seed.
 */
package com.syviro.metaverse.ui.detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.BindingAdapter
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity

class SeededColorDrawable(
    backgroundColor: Int,
    private val usesGradient: Boolean,
    private val cornerRadius: Float = 0f
) : Drawable() {

    /**
     * The path stays empty until the first bounds change fills it, and it is rebuilt each time the
     * size changes.
     */
    private val clipPath = Path()
    private val backgroundPaint = Paint().apply { color = backgroundColor }
    private val gradientPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        val boundsFloat: RectF = RectF(bounds)
        val width: Float = bounds.width().toFloat()
        val height: Float = bounds.height().toFloat()
        // The gradient runs from the bottom-right corner (black) to the top middle (transparent).
        // For a 200x100 bounds this is from (200,100) to (100,0), with clamping beyond those
        // points.
        gradientPaint.shader =
            LinearGradient(
                width, height, width/2, 0f, Color.BLACK,
                Color.TRANSPARENT, Shader.TileMode.CLAMP
            )
        clipPath.reset()
        clipPath.addRoundRect(boundsFloat, cornerRadius, cornerRadius, Path.Direction.CW)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Saving and restoring the canvas keeps the rounded clip from affecting whatever is drawn
        // after this drawable.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        // drawPaint fills the whole clip region, so the rounded corners come entirely from
        // clipPath.
        canvas.drawPaint(backgroundPaint)
        if (usesGradient) {
            canvas.drawRect(RectF(bounds), gradientPaint)
        }
        canvas.restoreToCount(saveCount)
    }

    /**
     * Alpha and the colour filter apply only to the background paint; the gradient overlay ignores
     * them.
     */
    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        /**
         * This is cached once per process on the first getColor call and shared by all instances,
         * so later resource changes are not picked up.
         */
        private var colors: IntArray? = null

        fun getColor(context: Context, seed: String): Int {
            if (colors == null) {
                colors = context.resources.getIntArray(R.array.bg_colors)
            }
            // The seed's hash picks an index. For example, a hash of 17 with 5 colours gives index
            // 2, so the same seed always maps to the same colour.
            return colors!![Math.abs(seed.hashCode()) % colors!!.size]
        }

        @JvmStatic
        @BindingAdapter(value = ["storyboard", "cornerRadius"], requireAll = false)
        fun setSeededColorDrawableBackground(
            view: View,
            storyboard: Resource<StoryboardDetailEntity>?,
            cornerRadius: Float?
        ) {
            // A null storyboard, or one without data, removes the view's background.
            view.background = storyboard?.data?.let {
                SeededColorDrawable(
                    it.iconColor,
                    it.iconUseGradient,
                    cornerRadius ?: 0f
                )
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["backgroundColorSeed", "cornerRadius"], requireAll = false)
        fun setSeededColorDrawableBackground(
            view: View,
            backgroundColorSeed: String?,
            cornerRadius: Float?
        ) {
            // A null seed falls back to an empty seed, so the view still gets a drawable.
            view.background = build(
                view.context,
                backgroundColorSeed ?: "",
                cornerRadius ?: 0f
            )
        }

        /**
         * Seed-based drawables always include the gradient overlay.
         */
        fun build(context: Context, seed: String, cornerRadius: Float): SeededColorDrawable {
            val color = getColor(context, seed)
            return SeededColorDrawable(color, true, cornerRadius)
        }
    }
}
