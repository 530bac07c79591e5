/*
 * Runs a block on a view and then, depth-first, on all its descendants.
 */
package io.syviro.sdk.util

import android.view.View
import android.view.ViewGroup

fun View.applyRecursively(body: View.() -> Unit) {
    // The parent runs before its children.
    body()
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i)!!.applyRecursively(body)
        }
    }
}
