/*
 * Completes the given deferred with the boolean delivered to this ValueCallback, so a coroutine
 * can await the result.
 */
package com.syviro.metaverse.sdk.repository

import android.webkit.ValueCallback
import kotlinx.coroutines.CompletableDeferred

internal class ClearCookiesCallback(
    private val deferred: CompletableDeferred<Boolean>
) : ValueCallback<Boolean> {

    override fun onReceiveValue(value: Boolean) {
        deferred.complete(value)
    }
}
