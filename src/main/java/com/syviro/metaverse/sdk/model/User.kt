/*
 * Groups a stored user entity with its storyboard detail entities and an isSelf flag.
 */
package com.syviro.metaverse.sdk.model

import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.sdk.store.model.UserEntity

data class User(
        val user: UserEntity,
        val storyboards: List<StoryboardDetailEntity>,
        val isSelf: Boolean
)
