/*
 * Pairs a group storyboard with its member storyboards, and sets the group's timestamp once, at
 * construction, to the earliest timestamp among the group and its members.
 */
package com.syviro.metaverse.sdk.store.model

import kotlin.math.min

data class StoryboardGroup(
    val storyboardGroup: StoryboardDetailEntity,
    val storyboards: List<StoryboardDetailEntity>) :
    Timestamped {

  final override var timestamp: Long

  init {
    // update timestamp to the oldest (greatest) age
    val oldestStoryboard = storyboards.run {
      val iterator = iterator()
      if (!iterator.hasNext()) null
      else {
        var max: StoryboardDetailEntity
        var maxValue: Long
        max = iterator.next()
        if (!iterator.hasNext()) max
        else {
          maxValue = max.timestamp
          do {
            val e = iterator.next()
            val v = e.timestamp
            // Keeps the smaller timestamp, so the scan ends on the earliest member.
            if (maxValue > v) {
              max = e
              maxValue = v
            }
          } while (iterator.hasNext())
          max
        }
      }
    }
    // With a group at 500 and members at 300 and 700, the result is 300; an empty member list
    // keeps the group's own 500.
    timestamp = oldestStoryboard?.timestamp?.let { min(oldestStoryboard.timestamp, storyboardGroup.timestamp) } ?: storyboardGroup.timestamp
  }
}
