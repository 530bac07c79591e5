/*
 * Gives entities an age check against a millisecond timestamp.
 */
package com.syviro.metaverse.sdk.store.model

import java.util.concurrent.TimeUnit

interface Timestamped {

    var timestamp: Long

    fun isOlderThan(duration: Long, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Boolean {
        // The comparison is strict: a duration of 5 SECONDS becomes 5000 ms, so an age of exactly
        // 5000 ms is not older.
        return (System.currentTimeMillis() - timestamp) > timeUnit.toMillis(duration)
    }
}
