/*
 * File helpers: isImage checks whether the bitmap decoder can read the file's bounds, isMp4 checks
 * the extension, and copyFrom copies a content Uri into this file on the disk executor, then calls
 * back on the main thread with true, or false on IOException.
 */
package io.syviro.sdk.internal.util

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

import io.syviro.sdk.internal.repository.AppExecutors

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import timber.log.Timber

fun File.isImage(): Boolean {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(absolutePath, options)
    // With inJustDecodeBounds no pixels are loaded; a decoding failure sets both sizes to -1.
    return options.outWidth != -1 && options.outHeight != -1
}

fun File.isMp4(): Boolean {
    // Case-sensitive: a file ending in .MP4 returns false.
    return extension == "mp4"
}

fun File.copyFrom(context: Context, src: Uri, callback: (Boolean) -> Unit) {
    AppExecutors.instance.diskIO.execute {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            this.parentFile?.mkdirs()
            this.createNewFile()
            inputStream = context.contentResolver.openInputStream(src)
            outputStream = FileOutputStream(this)

            var b = 0
            val buf = ByteArray(1024)
            // The lambda stores the read count in b and returns it; the loop ends on -1 at end of
            // stream.
            while ({ b = inputStream?.read(buf) ?: 0; b }() > 0) {
                outputStream?.write(buf, 0, b)
            }
            AppExecutors.instance.mainThread.execute { callback.invoke(true) }
        } catch (e: IOException) {
            Timber.e("Failed to copy selected media from $src to $this")
            AppExecutors.instance.mainThread.execute { callback.invoke(false) }
        } finally {
            try {
                inputStream?.close()
            } catch (ex: IOException) {
            }
            try {
                outputStream?.close()
            } catch (ex: IOException) {
            }
        }
    }
}
