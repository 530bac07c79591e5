/*
 * Pairs loaded data with its status and an optional network status code.
 */
package com.syviro.metaverse.sdk

import com.syviro.metaverse.sdk.repository.Status

data class Resource<out T>(
    val status: Status = Status.SUCCESS,
    val data: T? = null,
    val networkStatusCode: Int? = null
) {
    /**
     * Computed at construction, so copy() recomputes it from the new fields.
     */
    val isSoftError: Boolean = status == Status.ERROR && data != null
}
