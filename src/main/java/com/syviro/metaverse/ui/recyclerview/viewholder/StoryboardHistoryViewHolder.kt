/*
 * Binds one StoryboardHistoryEntity row and decides whether it starts a new date group by
 * comparing its timestamp, and the previous row's, with the caller's now. bind hands both
 * timestamps to getHeaderText, which loads them into companion calendars and tests them with the
 * day, week, month and year helpers. A string result becomes the row's header, and null means no
 * header. Every holder shares the companion calendars, and each header calculation overwrites them
 * before use.
 */
package com.syviro.metaverse.ui.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.syviro.metaverse.databinding.ItemStoryboardHistoryBinding
import com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity
import com.syviro.metaverse.ui.recyclerview.adapter.HistoryAdapter

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class StoryboardHistoryViewHolder(
    private val binding: ItemStoryboardHistoryBinding,
    private val listener: HistoryAdapter.OnHistoryItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is set even for a null item. A null item clears the header, time and item so a
     * reused view shows nothing of its former row.
     */
    fun bind(now: Calendar, lastItem: StoryboardHistoryEntity?, item: StoryboardHistoryEntity?) {
        binding.listener = listener

        if (item == null) {
            binding.headerText = null
            binding.timeString = null
            binding.item = null
        } else {
            binding.headerText = getHeaderText(now, lastItem?.timestamp, item.timestamp)

            binding.timeString = DATE_FORMAT.format(item.timestamp)

            binding.item = item
        }
    }

    companion object {
        /**
         * Uses short date and short time styles in the default locale, and format accepts the Long
         * timestamp as milliseconds since the epoch.
         */
        private val DATE_FORMAT = SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)

        private var HEADER_FORMAT_SHORT = "MMMM"

        private var HEADER_FORMAT_LONG = "MMMM, yyyy"

        // Shared calendars, reset on each header calculation
        private val yesterday = Calendar.getInstance()
        private val lastItemCal = Calendar.getInstance()
        private val currItemCal = Calendar.getInstance()

        private fun getHeaderText(now: Calendar, lastItemTimestamp: Long?, currItemTimestamp: Long): String? {
            yesterday.timeInMillis = now.timeInMillis - TimeUnit.DAYS.toMillis(1)

            currItemCal.timeInMillis = currItemTimestamp

            // With no previous row the item always gets a header, taken from the first group that
            // fits: today, yesterday, this week, the month name, or the month and year when the
            // item falls outside now's year.
            return if (lastItemTimestamp == null) {
                when {
                    now.sameDay(currItemCal) -> "Today"
                    yesterday.sameDay(currItemCal) -> "Yesterday"
                    now.sameWeek(currItemCal) -> "This week"
                    now.sameYear(currItemCal) -> currItemCal.format(HEADER_FORMAT_SHORT)
                    else -> currItemCal.format(HEADER_FORMAT_LONG)
                }
            } else {
                lastItemCal.timeInMillis = lastItemTimestamp
                // Recent means this week or yesterday, so a yesterday that falls in the previous
                // week still counts as recent.
                val currRecent = now.sameWeek(currItemCal) || yesterday.sameDay(currItemCal)
                val lastRecent = now.sameWeek(lastItemCal) || yesterday.sameDay(lastItemCal)

                when {
                    // For example, a previous row from today and a current row from yesterday
                    // gives Yesterday. Two rows both from yesterday match no branch and give null.
                    yesterday.sameDay(currItemCal) && now.sameDay(lastItemCal) -> "Yesterday"
                    now.sameWeek(currItemCal) && !now.sameDay(currItemCal) && !yesterday.sameDay(currItemCal) &&
                            (now.sameDay(lastItemCal) || yesterday.sameDay(lastItemCal)) -> "This week"
                    // Leaving the recent groups, or a month change between older items, starts a
                    // new header. Whether the year is shown depends on now.
                    !currRecent && (lastRecent || !currItemCal.sameMonth(lastItemCal)) -> {
                        if (now.sameYear(currItemCal)) {
                            currItemCal.format(HEADER_FORMAT_SHORT)
                        } else {
                            currItemCal.format(HEADER_FORMAT_LONG)
                        }
                    }
                    else -> null
                }
            }
        }

        /**
         * Builds a new formatter on each call, in the default locale; MMMM yields the full month
         * name.
         */
        private fun Calendar.format(format: String): String {
            return SimpleDateFormat(format, Locale.getDefault()).format(this.time)
        }

        // Extension Functions for Comparing DateTimes
        private fun Calendar.sameDay(other: Calendar): Boolean {
            return get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR) &&
                    get(Calendar.YEAR) == other.get(Calendar.YEAR)
        }

        private fun Calendar.sameWeek(other: Calendar): Boolean {
            val oldTime = this.timeInMillis
            val oldOtherTime = other.timeInMillis

            // Both calendars are moved to Monday so year and week are compared on one weekday.
            // They are restored afterwards because the caller's now and the shared calendars are
            // used again right after this check.
            this.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            other.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

            val year = get(Calendar.YEAR) == other.get(Calendar.YEAR)
            val week = get(Calendar.WEEK_OF_YEAR) == other.get(Calendar.WEEK_OF_YEAR)

            this.timeInMillis = oldTime
            other.timeInMillis = oldOtherTime

            return year && week
        }

        private fun Calendar.sameMonth(other: Calendar): Boolean {
            return get(Calendar.MONTH) == other.get(Calendar.MONTH) &&
                    get(Calendar.YEAR) == other.get(Calendar.YEAR)
        }

        private fun Calendar.sameYear(other: Calendar): Boolean {
            return get(Calendar.YEAR) == other.get(Calendar.YEAR)
        }
    }
}
