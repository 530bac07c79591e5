/*
 * Holds one storyboard's details for the store layer, such as creator, location and beacon
 * requirements, sharing and icon settings, and carries a timestamp through the Timestamped
 * interface.
 */
package com.syviro.metaverse.sdk.store.model

import com.syviro.metaverse.sdk.repository.api.model.BtBeacon
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl
import com.syviro.metaverse.sdk.repository.api.model.Location
import com.syviro.metaverse.sdk.repository.api.model.StoryboardRequirements

/**
 * Every field is var, so instances can be changed in place. The timestamp defaults to the clock
 * time at construction unless one is passed in.
 */
data class StoryboardDetailEntity(
    var id: String,
    var name: String?,
    var creatorName: String?,
    var creatorId: String?,
    var dateCreated: Long?,
    var imageUrl: ImgixUrl?,
    var caption: String?,
    var shareUrl: String?,
    var isFavorite: Boolean,
    var isGroup: Boolean,
    var groupId: String?,
    var locationRequirements: List<Location>?,
    var beaconRequirements: List<BtBeacon>?,
    var hasCompleted: Boolean?,
    var allowRepeatInteractions: Boolean?,
    var disabledBehavior: StoryboardRequirements.DisabledBehavior?,
    // Icon properties
    var iconColor: Int,
    var iconUseGradient: Boolean,
    override var timestamp: Long = System.currentTimeMillis()) :
    Timestamped {
    // Empty companion so StoryboardDetailEntity.Companion.build can be declared on it.
    companion object
}
