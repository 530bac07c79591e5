/*
 * Null-tolerant completion check: a null resource or status yields false.
 */
@file:JvmName("ResourceKt")

package com.syviro.metaverse.sdk

fun Resource<out Any?>?.isFinal(): Boolean {
    return this != null && this.status != null && this.status.isComplete
}
