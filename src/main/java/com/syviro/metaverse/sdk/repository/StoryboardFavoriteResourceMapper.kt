/*
 * Reduces a resource carrying storyboard detail to a resource with no data and the same status, so
 * callers see only its progress and outcome.
 */
package com.syviro.metaverse.sdk.repository

import androidx.arch.core.util.Function

import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity

internal object StoryboardFavoriteResourceMapper :
    Function<Resource<StoryboardDetailEntity>, Resource<Void>> {

    override fun apply(input: Resource<StoryboardDetailEntity>): Resource<Void> {
        return Resource(input.status)
    }
}
