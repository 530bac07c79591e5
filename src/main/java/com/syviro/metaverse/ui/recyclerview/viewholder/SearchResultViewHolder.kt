/*
 * Binds a possibly null SearchResultItem to a search result row through data binding.
 */
package com.syviro.metaverse.ui.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.syviro.metaverse.databinding.ItemSearchResultBinding
import com.syviro.metaverse.sdk.repository.api.model.SearchResultItem
import com.syviro.metaverse.ui.recyclerview.adapter.SearchAdapter

class SearchResultViewHolder(
    private val binding: ItemSearchResultBinding,
    private val onItemClickListener: SearchAdapter.OnItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SearchResultItem?) {
        binding.item = item

        // A null item gets no listener, so an empty row cannot fire a click that carries no
        // result.
        binding.onItemClickListener = if (item == null) {
            null
        } else {
            onItemClickListener
        }
    }
}
