/*
 * Links a follower's user id to the id of the user being followed.
 */
package com.syviro.metaverse.sdk.store.model

data class UserFollowingRelationsEntity(
        val followerUserId: String,
        val followingUserId: String
)
