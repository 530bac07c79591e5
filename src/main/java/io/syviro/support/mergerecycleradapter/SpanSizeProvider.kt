package io.syviro.support.mergerecycleradapter

/**
 * Interface that a [RecyclerView.Adapter] can use to specify [androidx.recyclerview.widget.GridLayoutManager] span size
 * for specific item at position.
 */
interface SpanSizeProvider {
    /**
     * Specify span size for a given adapter position.
     *
     * @param position adapter position to query span size for
     * @param numCols GridLayoutManager.getSpanCount()
     * @return number of columns item at position must take up
     */
    fun getSpanSize(position: Int, numCols: Int): Int
}
