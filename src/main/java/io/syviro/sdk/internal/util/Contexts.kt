/*
 * Tells whether this context holds the given permission, using ContextCompat's self-check.
 */
package io.syviro.sdk.internal.util

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED

import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PERMISSION_GRANTED
}
