/*
 * Shares three coroutine scopes on the main, IO and default dispatchers; each has a plain Job, so
 * one failed child cancels that scope.
 */
package com.syviro.metaverse.sdk

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Singleton
class Scope @Inject constructor() {
    val UI = CoroutineScope(Dispatchers.Main)
    val IO = CoroutineScope(Dispatchers.IO)
    val DEFAULT = CoroutineScope(Dispatchers.Default)
}
