/*
 * Passes the merged profile's id from the response to the user DAO's invalidateUser.
 */
package com.syviro.metaverse.sdk.repository

import com.syviro.metaverse.sdk.repository.api.model.MergeProfileResponse

internal suspend fun MetaRepository.invalidateMergedUser(body: MergeProfileResponse) {
    metaDatabase.userDao().invalidateUser(body.id)
}
