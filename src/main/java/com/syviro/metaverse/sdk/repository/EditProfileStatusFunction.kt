/*
 * A stateless singleton that reduces a user Resource to its Status; a null resource maps to null.
 */
package com.syviro.metaverse.sdk.repository

import androidx.arch.core.util.Function
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.store.model.UserEntity

internal object EditProfileStatusFunction :
    Function<Resource<UserEntity>, Status?> {

    override fun apply(resource: Resource<UserEntity>?): Status? = resource?.status
}
