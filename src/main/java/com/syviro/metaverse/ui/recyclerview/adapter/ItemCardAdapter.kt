/*
 * Shows item cards in a RecyclerView list, inflating one binding per view holder and giving each
 * holder the click listener. Submitted lists are diffed by the callback below: the same id means
 * the same card, and full equality decides whether it is rebound.
 */
package com.syviro.metaverse.ui.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.syviro.metaverse.databinding.ItemItemCardBinding
import com.syviro.metaverse.sdk.store.model.ItemEntity
import com.syviro.metaverse.ui.recyclerview.viewholder.ItemCardViewHolder

class ItemCardAdapter(private val onItemCardClickedListener: OnItemCardClickedListener) :
    ListAdapter<ItemEntity, ItemCardViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemItemCardBinding.inflate(inflater, parent, false)
        return ItemCardViewHolder(binding, onItemCardClickedListener)
    }

    override fun onBindViewHolder(holder: ItemCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    interface OnItemCardClickedListener {
        fun onItemCardClicked(id: String)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemEntity>() {
            // An id match lets a changed card be updated in place instead of being removed and
            // added again.
            override fun areItemsTheSame(oldItem: ItemEntity, newItem: ItemEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ItemEntity, newItem: ItemEntity): Boolean {
                return oldItem == newItem
            }
        }
    }
}
