package io.syviro.sdk.util

import io.syviro.sdk.internal.util.toString

/**
 * Formats a float with four digits.
 */
private object FourDigitFloatFormatter : (Float) -> String {
    /**
     * The internal toString extension is called with 4 as the digit count.
     */
    override fun invoke(data: Float): String = data.toString(4)
}
