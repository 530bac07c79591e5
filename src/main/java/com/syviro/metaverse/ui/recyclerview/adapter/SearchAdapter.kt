/*
 * Shows search results in a RecyclerView list, inflating one binding per view holder and giving
 * each holder the click listener, which receives the whole result item. Submitted lists are diffed
 * by the callback below, matching results by id and comparing them by equality.
 */
package com.syviro.metaverse.ui.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.syviro.metaverse.databinding.ItemSearchResultBinding
import com.syviro.metaverse.sdk.repository.api.model.SearchResultItem
import com.syviro.metaverse.ui.recyclerview.viewholder.SearchResultViewHolder

class SearchAdapter(private val onItemClickListener: OnItemClickListener) :
    ListAdapter<SearchResultItem, SearchResultViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSearchResultBinding.inflate(inflater, parent, false)
        return SearchResultViewHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    interface OnItemClickListener {
        fun onItemClicked(item: SearchResultItem)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchResultItem>() {
            override fun areItemsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
                // A result with the same id but different content is rebound in place rather than
                // removed and added again.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
