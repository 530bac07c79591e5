/*
 * Saves a bitmap as a quality-100 JPEG and returns whether that worked; a failed compress or an
 * IOException gives false. On success the bitmap is handed to Glide's pool for reuse.
 */
package io.syviro.sdk.internal.util

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import timber.log.Timber

@Throws(IOException::class)
fun Bitmap.toFile(file: File, context: Context): Boolean {
    var out: FileOutputStream? = null
    return try {
        out = FileOutputStream(file)
        if (!compress(Bitmap.CompressFormat.JPEG, 100, out)) return false
        val glide = Glide.get(context)
        glide.bitmapPool.put(this)
        true
    } catch (e: IOException) {
        Timber.e(e, "Failed to save image")
        false
    } finally {
        out?.close()
    }
}
