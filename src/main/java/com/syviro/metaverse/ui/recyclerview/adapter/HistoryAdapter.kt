/*
 * Shows a paged storyboard history list, binding each row with the current time and the row before
 * it. Reading now also detects a change of day since the last bind and then emits a Runnable
 * through uiEvent that redraws every row; the observer must run it. Clicks go to the listener
 * handed to each view holder.
 */
package com.syviro.metaverse.ui.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.syviro.metaverse.databinding.ItemStoryboardHistoryBinding
import com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity
import com.syviro.metaverse.ui.recyclerview.viewholder.StoryboardHistoryViewHolder
import io.syviro.sdk.Event
import java.util.Calendar
import timber.log.Timber

class HistoryAdapter(private val listener: OnHistoryItemClickListener) :
    PagedListAdapter<StoryboardHistoryEntity, StoryboardHistoryViewHolder>(DIFF_CALLBACK) {

    private val _uiEvent = MediatorLiveData<Event<Runnable>>()
    val uiEvent: LiveData<Event<Runnable>>
        get() = _uiEvent

    /**
     * Time of the last bind, kept only to notice when the day of year changes.
     */
    private val lastNowValue = Calendar.getInstance()
    private val now: Calendar
        get() {
            val now = Calendar.getInstance()
            // Example: last bind on day 120 at 23:59 and the next at 00:01 on day 121 differ, so
            // one redraw is posted; the update below stops a second one.
            if (lastNowValue.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
                Timber.d("notifyDataSetChanged()")
                // Deferred through uiEvent rather than called directly, since this runs in the
                // middle of a bind.
                _uiEvent.postValue(Event(Runnable { notifyDataSetChanged() }))
            }
            lastNowValue.timeInMillis = now.timeInMillis
            return now
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoryboardHistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemStoryboardHistoryBinding.inflate(inflater, parent, false)
        return StoryboardHistoryViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: StoryboardHistoryViewHolder, position: Int) {
        val currentItem = getItem(position)
        // The first row has no predecessor; with paged placeholders either item may also be null.
        val previousItem = if (position == 0) null else getItem(position - 1)

        holder.bind(now, previousItem, currentItem)
    }

    interface OnHistoryItemClickListener {
        fun onHistoryItemClicked(item: StoryboardHistoryEntity)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoryboardHistoryEntity>() {
            override fun areItemsTheSame(oldItem: StoryboardHistoryEntity, newItem: StoryboardHistoryEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: StoryboardHistoryEntity, newItem: StoryboardHistoryEntity): Boolean {
                return oldItem == newItem
            }
        }
    }
}
