/*
 * A RecyclerView whose height is capped at 60% of the display height, whatever height spec its
 * parent passes.
 */
package io.syviro.sdk.ui.scene.character

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ResponseButtonRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : RecyclerView(context, attrs, defStyleAttrs) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's height spec is discarded. On a 2000 px tall display this gives AT_MOST
        // 1200, so shorter content wraps and taller content is limited to 1200 px.
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            (resources.displayMetrics.heightPixels * 0.6f).toInt(),
            View.MeasureSpec.AT_MOST
        )
        super.onMeasure(widthSpec, heightMeasureSpec)
    }

}
