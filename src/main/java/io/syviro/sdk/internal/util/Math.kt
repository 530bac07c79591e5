/*
 * Float helpers: clamp into a range, and fixed-decimal formatting in US locale.
 */
package io.syviro.sdk.internal.util

import java.util.Locale

fun Float.clamp(min: Float, max: Float): Float =
        kotlin.math.min(max, kotlin.math.max(min, this))

fun Float.toString(percision: Int): String = String.format(Locale.US, "%.0${percision}f", this)
