/*
 * Holds a user profile record; the follower counts default to zero, isFollowing to false, and the
 * timestamp to construction time for Timestamped age checks.
 */
package com.syviro.metaverse.sdk.store.model

import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl

data class UserEntity(
    val id: String,
    val username: String,
    val profileImageUrl: ImgixUrl?,
    val byLine: String? = null,
    val numFollowers: Int = 0,
    val numFollowing: Int = 0,
    val isFollowing: Boolean = false,
    override var timestamp: Long = System.currentTimeMillis()
): Timestamped
