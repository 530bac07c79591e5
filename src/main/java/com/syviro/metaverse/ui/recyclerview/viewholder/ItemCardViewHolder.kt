/*
 * Binds one ItemEntity to an item card by setting the item and the click listener as data binding
 * variables, leaving the layout to show the item and wire its clicks.
 */
package com.syviro.metaverse.ui.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.syviro.metaverse.databinding.ItemItemCardBinding
import com.syviro.metaverse.sdk.store.model.ItemEntity
import com.syviro.metaverse.ui.recyclerview.adapter.ItemCardAdapter

class ItemCardViewHolder(
    private val binding: ItemItemCardBinding,
    private val listener: ItemCardAdapter.OnItemCardClickedListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ItemEntity) {
        binding.item = item

        binding.listener = listener
    }
}
