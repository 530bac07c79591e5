/*
 * Serves one kind of item in a RecyclerView from a list that can be replaced or hidden. Assigning
 * items either diffs the old and new lists on a shared background thread and applies the result on
 * the main thread, or, without an item callback, notifies changed, inserted and removed ranges
 * directly. A read-write lock guards the lists: the setter holds the write lock until updates are
 * dispatched, while binding and counting take the read lock. A hidden adapter reports zero items,
 * and view holders are never created here.
 */
package io.syviro.support.mergerecycleradapter

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlin.math.min

abstract class LeafRecyclerAdapter<DataType : Any, VH: BaseViewHolder<DataType>>(
    private val diffCallback: DiffUtil.ItemCallback<DataType>? = null
): RecyclerView.Adapter<VH>() {
    /**
     * Guards _items, _visibleItems and _visible; in the diff path the items setter keeps the write
     * lock held across the background computation.
     */
    private var dataLock = ReentrantReadWriteLock()
    /**
     * _items is the latest list assigned and the old side of the next diff; _visibleItems is what
     * binding and counting read.
     */
    private var _items : List<DataType> = emptyList()
    private var _visibleItems : List<DataType> = emptyList()
    private var _visible = true

    var items: List<DataType>
        get() = _visibleItems
        set(value) {
            dataLock.writeLock().lock()
            // While hidden, getItemCount already reports zero, so both lists are swapped with no
            // notification.
            if(!_visible) {
                _visibleItems = value
                _items = value
                dataLock.writeLock().unlock()
                return
            }
            val diffCallback = this@LeafRecyclerAdapter.diffCallback
            // The new list becomes _visibleItems on the main thread, but the diff is dispatched
            // only if the adapter is still visible then.
            if (diffCallback != null) {
                // The write lock stays held until the diff has been dispatched on the main thread.
                computeItemDiff(
                    this,
                    _items,
                    value,
                    diffCallback,
                    onDiffComputedListener = {
                        _visibleItems = it
                        isVisible
                    },
                    onUpdatesDispatchedListener = {
                        dataLock.writeLock().unlock()
                    }
                )
            } else {
                // Positions in both lists are reported as changed, then the tail is inserted or
                // removed: going from 3 to 5 items changes 0..2 and inserts 2 at 3; from 5 to 2 it
                // changes 0..1 and removes 3 at 2.
                val previousSize = _visibleItems.size
                val newSize = value.size
                _visibleItems = value

                val minNumItems = min(previousSize, newSize)
                if (minNumItems > 0) {
                    notifyItemRangeChanged(0, minNumItems)
                }
                if (newSize > previousSize) {
                    notifyItemRangeInserted(previousSize, newSize - previousSize)
                } else if (previousSize > newSize) {
                    notifyItemRangeRemoved(newSize, previousSize - newSize)
                }
                dataLock.writeLock().unlock()
            }
            // Set right after the diff is posted, so a later assignment diffs against this list
            // even before the earlier result is applied.
            _items = value
        }

    var item: DataType?
        get() = items.firstOrNull()
        set(value) {
            // A null item clears the list; otherwise it holds just that value.
            val list = if(value == null) emptyList() else listOf(value)
            items = list
        }

    var isVisible : Boolean
        get() = _visible
        set(value) {
            // Read locks held by this thread must be released before the write lock can be taken.
            val readLock = dataLock.readLock()
            // A thread holding the write lock can relock it reentrantly, so its read holds stay;
            // otherwise they are dropped, because a read lock cannot be upgraded and lock() would
            // block.
            val readLockHoldCount = if (dataLock.writeHoldCount == 0) dataLock.readHoldCount else 0
            repeat(readLockHoldCount) { readLock.unlock() }

            val writeLock = dataLock.writeLock()
            writeLock.lock()
            try {
                if(value == _visible) {
                    return
                }
                _visible = value
                // Showing or hiding reports the whole visible range: hiding four items notifies
                // removal at 0 with count 4.
                val size = items.size
                if(size == 0) {
                    return
                }
                if(value) {
                    notifyItemRangeInserted(0, size)
                } else {
                    notifyItemRangeRemoved(0, size)
                }
            } finally {
                // Restoring read holds before releasing the write lock is an allowed downgrade,
                // leaving the caller's hold count as it was.
                repeat(readLockHoldCount) { readLock.lock() }
                writeLock.unlock()
            }
        }

    override fun onBindViewHolder(holder: VH, position: Int) {
        dataLock.readLock().withLock {
            holder.bind(items[position])
        }
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.unbind()
    }

    override fun getItemCount(): Int {
        dataLock.readLock().withLock {
            // A hidden adapter counts as empty while keeping its list.
            return if (_visible) items.size else 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItemViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Holders are never built by this adapter; this always throws IllegalStateException.
        throw IllegalStateException("View holders should be created by the MergeRecyclerAdapter")
    }

    protected abstract fun getItemViewType(): Int

    /**
     * Adapts an ItemCallback to DiffUtil.Callback over two fixed lists, computes the diff off the
     * main thread and hands the result back on it.
     */
    class ListDiffRunnable<T: Any>(
        private val adapter: RecyclerView.Adapter<*>,
        private val oldList: List<T>,
        private val newList: List<T>,
        private val diffCallback: DiffUtil.ItemCallback<T>,
        private val onDiffComputedListener: OnDiffComputedListener<T>): Runnable {
        private val mainHandler: Handler = Handler(Looper.getMainLooper())
        private val callback: DiffUtil.Callback = object: DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return diffCallback.areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])
            }

            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return diffCallback.areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])
            }
        }

        override fun run() {
            // true turns on move detection, so reordered items are dispatched as moves.
            val diffResult = DiffUtil.calculateDiff(callback, true)
            mainHandler.post(object : Runnable{
                override fun run() {
                    if(onDiffComputedListener.onDiffComputed(newList)) {
                        diffResult.dispatchUpdatesTo(adapter)
                    }
                    // Runs even when dispatch is skipped, because the items setter releases its
                    // write lock here.
                    onDiffComputedListener.onUpdatesDispatched()
                }
            })
        }

        interface OnDiffComputedListener<T>  {
            fun onDiffComputed(newList: List<T>): Boolean
            fun onUpdatesDispatched()
        }
    }

    companion object {
        /**
         * One daemon thread serves every LeafRecyclerAdapter, so diffs run one at a time in
         * posting order.
         */
        private val diffComputeThread = HandlerThread("DiffComputeThread").apply {
            isDaemon = true
            start()
        }
        private val diffComputeHandler = Handler(diffComputeThread.looper)

        private fun <T: Any> computeItemDiff(
            adapter: RecyclerView.Adapter<*>,
            oldList: List<T>,
            newList: List<T>,
            diffCallback: DiffUtil.ItemCallback<T>,
            onDiffComputedListener: (newList: List<T>) -> Boolean,
            onUpdatesDispatchedListener: () -> Unit) {
            val runnable = ListDiffRunnable(
                adapter,
                oldList,
                newList,
                diffCallback,
                object : ListDiffRunnable.OnDiffComputedListener<T> {
                    override fun onDiffComputed(newList: List<T>): Boolean {
                        return onDiffComputedListener(newList)
                    }

                    override fun onUpdatesDispatched() {
                        onUpdatesDispatchedListener()
                    }
                }
            )
            diffComputeHandler.post(runnable)
        }
    }
}
