/*
 * Fills a storyboard card from a StoryboardDetailEntity. bind builds a Model from the entity, a
 * SeededColorDrawable background and a title, then picks at most one decoration drawable. The
 * background comes from the icon colour, the gradient flag and a corner-radius dimension, and the
 * title falls back to a string resource when the name is null. The layout reads the model,
 * decoration and listener through data binding.
 */
package com.syviro.metaverse.ui.recyclerview.viewholder

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.syviro.metaverse.R
import com.syviro.metaverse.databinding.ItemStoryboardCardBinding
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.ui.detail.SeededColorDrawable
import com.syviro.metaverse.ui.recyclerview.adapter.StoryboardCardAdapter

class StoryboardCardViewHolder(
    private val binding: ItemStoryboardCardBinding,
    private val onStoryboardCardClickedListener: StoryboardCardAdapter.OnStoryboardCardClickedListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entity: StoryboardDetailEntity?) {
        // A null entity only clears the listener, so the row reports no clicks.
        if (entity == null) {
            binding.listener = null
        } else {
            binding.listener = onStoryboardCardClickedListener

            val iconColor = entity.iconColor

            val iconUseGradient = entity.iconUseGradient

            val cornerRadius = itemView.resources.getDimension(R.dimen.storyboard_detail_corner_radius)

            val backgroundDrawable = SeededColorDrawable(iconColor, iconUseGradient, cornerRadius)

            val storyboardName = entity.name ?: itemView.context.getString(R.string.storyboard_default_name)

            binding.model = Model(entity, backgroundDrawable, storyboardName)

            // The first match wins, so a finished storyboard that cannot be repeated shows the
            // check even if it also has location or beacon requirements, and location beats
            // beacon. The == true and == false tests treat a null flag as not matching.
            val decorationDrawableResId: Int? = when {
                entity.hasCompleted == true && entity.allowRepeatInteractions == false ->
                    R.drawable.ic_check_circle_accent_24dp
                !entity.locationRequirements.isNullOrEmpty() -> R.drawable.ic_near_me_accent_24dp
                !entity.beaconRequirements.isNullOrEmpty() -> R.drawable.ic_bluetooth_accent_24dp
                else -> null
            }

            val decorationDrawable = decorationDrawableResId?.let {
                ResourcesCompat.getDrawable(itemView.resources, it, null)
            }

            binding.decorationDrawable = decorationDrawable
        }
    }

    data class Model(
        val entity: StoryboardDetailEntity,
        val backgroundDrawable: SeededColorDrawable,
        val title: String
    ) {
        val imageUrl: ImgixUrl?
            get() = entity.imageUrl
    }
}
