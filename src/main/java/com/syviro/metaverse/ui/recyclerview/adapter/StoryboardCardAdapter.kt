/*
 * Shows StoryboardDetailEntity items as cards. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK, and onCreateViewHolder inflates a card binding and gives every holder the single
 * listener passed to the constructor. onBindViewHolder then hands the item at that position to the
 * holder's bind.
 */
package com.syviro.metaverse.ui.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.syviro.metaverse.databinding.ItemStoryboardCardBinding
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.ui.recyclerview.viewholder.StoryboardCardViewHolder

class StoryboardCardAdapter(
    private val onStoryboardCardClickedListener: OnStoryboardCardClickedListener
) : ListAdapter<StoryboardDetailEntity, StoryboardCardViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoryboardCardViewHolder {
        val binding = ItemStoryboardCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StoryboardCardViewHolder(binding, onStoryboardCardClickedListener)
    }

    override fun onBindViewHolder(holder: StoryboardCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    interface OnStoryboardCardClickedListener {
        fun onStoryboardCardClicked(entity: StoryboardDetailEntity)
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<StoryboardDetailEntity> = object : DiffUtil.ItemCallback<StoryboardDetailEntity>() {
            // Rows are matched by id alone, so an entity whose other fields change stays the same
            // row and is rebound rather than removed and inserted.
            override fun areItemsTheSame(
                oldItem: StoryboardDetailEntity,
                newItem: StoryboardDetailEntity
            ): Boolean = oldItem.id == newItem.id

            // Rebinds a row only when the entity's equals reports a difference.
            override fun areContentsTheSame(
                oldItem: StoryboardDetailEntity,
                newItem: StoryboardDetailEntity
            ): Boolean = oldItem == newItem
        }
    }
}
