/*
 * Turns a resource carrying a user row into a resource with no data that keeps only its load
 * status.
 */
package com.syviro.metaverse.sdk.repository

import androidx.arch.core.util.Function

import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.store.model.UserEntity

internal object FollowingResourceMapper : Function<Resource<UserEntity>, Resource<Void>> {

    override fun apply(input: Resource<UserEntity>): Resource<Void> {
        return Resource(input.status)
    }
}
