/*
 * Pairs a user id with a storyboard id and carries no timestamp.
 */
package com.syviro.metaverse.sdk.store.model

data class UserStoryboardRelationsEntity(
    val userId: String,
    val storyboardId: String
)
