/*
 * Holds one storyboard history record; the timestamp defaults to construction time, so Timestamped
 * age checks measure from creation.
 */
package com.syviro.metaverse.sdk.store.model

import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl

data class StoryboardHistoryEntity(
    var id: Long? = null,
    var storyboardId: String,
    var name: String? = null,
    var imageUrl: ImgixUrl? = null,
    override var timestamp: Long = System.currentTimeMillis()
): Timestamped
