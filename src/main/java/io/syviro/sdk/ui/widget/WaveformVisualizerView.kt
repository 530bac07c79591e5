/*
 * Draws four coloured markers spaced evenly across the view, one per paint, from the last bytes
 * assigned. Each marker is a vertical line whose length follows the mean of its quarter of the
 * buffer, or a dot when there is no usable data. Setting bytes triggers a redraw, and onLayout
 * sets every paint's stroke before drawing.
 */
package io.syviro.sdk.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import io.syviro.sdk.R
import kotlin.math.min

class WaveformVisualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotPaint: List<Paint> = listOf(R.color.teal, R.color.tan, R.color.green, R.color.controlNormal).map { colorRes ->
        Paint().apply {
            strokeWidth = 1f

            isAntiAlias = true
            color = ContextCompat.getColor(context, colorRes)
            strokeCap = Paint.Cap.ROUND
        }
    }

    var bytes: ByteArray? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Clears the will-not-draw flag so that onDraw is called for this view.
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val height = bottom - top
        val width = right - left

        // use fraction of frame dimension
        val strokeWidth = 0.5f * min(height, width) / dotPaint.size

        // Example: a 400x200 view gives 0.5*200/4 = 25 px, which is used as both the line width
        // and the dot diameter.
        dotPaint.forEach { dot -> dot.strokeWidth = strokeWidth }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val buf = bytes

        val dotSpacing = canvas.width / (dotPaint.size + 1f)

        val sy = canvas.height / 2f

        if (buf != null && buf.size >= dotPaint.size){
            // The buffer is cut into four equal chunks; with 10 bytes, sample is 2 and the last 2
            // bytes are never read.
            val sample = buf.size / dotPaint.size

            dotPaint.forEachIndexed { i, dot ->
                val sx = (i + 1) * dotSpacing
                val mean = buf.slice(sample * i until sample * (i + 1)).sumOf { it.toInt() }.toFloat() / (sample * (i + 1) - sample * i).toFloat()

                // Half-length from the mean of signed bytes; with height 200 and mean 128 it is
                // 0.8*200*128/256/2 = 40, so the line is 80 px long and centred vertically.
                val size = 0.8f * canvas.height * mean / 256 / 2


                canvas.drawLine(sx, sy - size, sx, sy + size, dot)
            }
        } else {
            dotPaint.forEachIndexed { index, dot ->
                val centerX = dotSpacing * (index + 1)

                canvas.drawCircle(centerX, sy, dot.strokeWidth / 2, dot)
            }
        }
    }
}
