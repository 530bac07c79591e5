/*
 * ltr and rtl run the block only when the view's layout direction matches, and return the view so
 * both can chain.
 */
package io.syviro.sdk.internal.util

import android.view.View

import androidx.core.view.ViewCompat

fun View.ltr(body: () -> Unit): View {
    if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR) {
        body()
    }
    return this
}

fun View.rtl(body: () -> Unit): View {
    if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
        body()
    }
    return this
}
