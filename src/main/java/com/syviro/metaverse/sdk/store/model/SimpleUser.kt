/*
 * Holds only a user's id and username, with data-class equality.
 */
package com.syviro.metaverse.sdk.store.model

data class SimpleUser(
        val id: String,
        val username: String
)
