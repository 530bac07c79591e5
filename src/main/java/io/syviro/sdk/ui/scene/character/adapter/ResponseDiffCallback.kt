package io.syviro.sdk.ui.scene.character.adapter

import androidx.recyclerview.widget.DiffUtil

import io.syviro.sdk.internal.cloud.model.Response

/**
 * Responses are the same item when their ids match, and unchanged when all their fields match.
 */
internal class ResponseDiffCallback : DiffUtil.ItemCallback<Response>() {
    override fun areItemsTheSame(oldItem: Response, newItem: Response) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Response, newItem: Response) = oldItem == newItem
}
