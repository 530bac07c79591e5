package io.syviro.support.mergerecycleradapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A factory interface used by [MergeRecyclerAdapter] to create [RecyclerView.ViewHolder]
 * instances.
 */
interface ViewHolderFactory {
    /**
     * Create a ViewHolder for specified viewType.
     *
     * @param parent parent view to attach new ViewHolder to
     * @param viewType type of view that is requested
     * @return a newly created ViewHolder for the given viewType
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
}
