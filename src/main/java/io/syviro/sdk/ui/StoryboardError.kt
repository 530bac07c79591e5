/*
 * An error with an Int message and an optional action id and Runnable, both null by default.
 */
package io.syviro.sdk.ui

internal data class StoryboardError(val message: Int, val actionId: Int? = null, val action: Runnable? = null)
