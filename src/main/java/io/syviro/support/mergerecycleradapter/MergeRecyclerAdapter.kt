/*
 * Presents several RecyclerView adapters as one list by placing their items end to end in array
 * order. Each merged position is routed to the child whose range holds it, and the call is made on
 * that child with a position relative to its own start. Changes reported by a child are shifted by
 * the item counts of the children before it and then passed on. Hiding the adapter reports every
 * row as removed and drops later change events until it is shown again.
 */
package io.syviro.support.mergerecycleradapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.Adapter] implementation that merges multiple adapters into a single one.
 */
open class MergeRecyclerAdapter(
        private val adapters: Array<out RecyclerView.Adapter<*>>,
        private val viewTypeMap: ViewHolderFactory
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpanSizeProvider {
    /**
     * Totals the child adapters' counts without checking isVisible; the setter below relies on
     * this.
     */
    private fun sumItemCount() = adapters.sumBy { it.itemCount }

    /**
     * Whether the adapter is visible; when not, the item count is reported as 0 and changes
     * of the underlying adapters are not forwarded.
     */
    var isVisible: Boolean = true
        set(value) {
            if (field == value) return
            else field = value
            // itemCount already follows the new field value, so the raw total is used here; if the
            // children hold no items, nothing is notified.
            val count = sumItemCount()
            if (count == 0) return
            if (value) notifyItemRangeInserted(0, count)
            else notifyItemRangeRemoved(0, count)
        }

    init {
        var i = 0
        for (adapter in adapters) {
            // Each observer keeps its adapter's index in the array, from which it derives that
            // adapter's start in the merged list.
            adapter.registerAdapterDataObserver(DataObserver(i))
            i++
        }
        notifyItemRangeInserted(0, itemCount)
    }

    override fun getItemCount() = if (isVisible) sumItemCount() else 0

    /**
     * View types from the children are not remapped, so the factory must build holders for every
     * type any child returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return viewTypeMap.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getAdapter(position) { adapter, pos ->
            adapter.onBindViewHolder(holder, position - pos)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val pos = holder.adapterPosition
        // A holder with a negative adapter position is not routed to any child.
        if (pos < 0) return
        getAdapter(pos) { adapter, _ ->
            adapter.onViewRecycled(holder)
        }
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val pos = holder.adapterPosition
        if (pos < 0) return
        getAdapter(pos) { adapter, _ ->
            adapter.onViewAttachedToWindow(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val pos = holder.adapterPosition
        if (pos < 0) return
        getAdapter(pos) { adapter, _ ->
            adapter.onViewDetachedFromWindow(holder)
        }
    }

    override fun getItemViewType(position: Int) = getAdapter(position) { adapter, pos ->
        adapter.getItemViewType(position - pos)
    }

    /**
     * Children that do not implement SpanSizeProvider get a span of 1.
     */
    override fun getSpanSize(position: Int, numCols: Int) = getAdapter(position) { adapter, pos ->
        if (adapter is SpanSizeProvider) adapter.getSpanSize(position - pos, numCols) else 1
    }

    /**
     * Sums the counts of the adapters before index, so index 0 gives 0.
     */
    private fun getOffset(index: Int): Int {
        var result = 0
        for (i in 0 until index) {
            result += adapters[i].itemCount
        }
        return result
    }

    /**
     * Scans children in order and gives body the child holding position plus that child's start
     * offset. With counts 3 and 5, position 4 skips the first child (range 0 to 2) and lands in
     * the second at offset 3, which is local position 1.
     */
    private fun<T> getAdapter(position: Int, body: (RecyclerView.Adapter<RecyclerView.ViewHolder>, Int) -> T): T {
        var offset = 0
        var size = 0
        for(adapter in adapters) {
            size = adapter.itemCount
            if (position < offset || position >= offset + size) {
                offset += size
                continue
            }
            adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // A null result from body leaves the loop, so it ends in the exception below.
            return body(adapter, offset) ?: break
        }
        throw IllegalArgumentException("Failed to find adapter holding position: $position")
    }

    inner class DataObserver(
            private val index: Int
    ): RecyclerView.AdapterDataObserver() {
        /**
         * Recomputed on every access, so it follows the current counts of the earlier adapters.
         */
        private val offset get() = getOffset(index)

        override fun onChanged() {
            ifVisible {
                notifyDataSetChanged()
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (itemCount == 0) return
            ifVisible {
                notifyItemRangeRemoved(positionStart + offset, itemCount)
            }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (itemCount == 0) return
            ifVisible {
                val off = offset
                // A move is reported as a removal followed by an insertion, both shifted by the
                // same offset.
                notifyItemRangeRemoved(fromPosition + off, itemCount)
                notifyItemRangeInserted(toPosition + off, itemCount)
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (itemCount == 0) return
            ifVisible {
                notifyItemRangeInserted(positionStart + offset, itemCount)
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            if (itemCount == 0) return
            ifVisible {
                notifyItemRangeChanged(positionStart + offset, itemCount)
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            if (itemCount == 0) return
            ifVisible {
                notifyItemRangeChanged(positionStart + offset, itemCount, payload)
            }
        }

        private inline fun ifVisible(body: () -> Unit) {
            // While hidden, events are dropped, which matches the zero item count.
            if (isVisible) body()
        }
    }

}
