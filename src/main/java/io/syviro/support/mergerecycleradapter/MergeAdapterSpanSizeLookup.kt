/*
 * Gives GridLayoutManager span sizes from a SpanSizeProvider, clamped to between 1 and numCols:
 * with numCols 3, 0 becomes 1 and 5 becomes 3.
 */
package io.syviro.support.mergerecycleradapter

import androidx.recyclerview.widget.GridLayoutManager
import kotlin.math.max
import kotlin.math.min

class MergeAdapterSpanSizeLookup(private val spanSizeProvider: SpanSizeProvider, private val numCols: Int):
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return min(numCols, max(1, spanSizeProvider.getSpanSize(position, numCols)))
    }
}
