/*
 * Streams a file the user picked, addressed by a content or file Uri, as an OkHttp request body.
 * contentType asks the ContentResolver for content Uris and otherwise guesses from the file
 * extension in the path. writeTo copies the bytes from openInputStream, which chooses between the
 * same two sources. contentLength is not overridden, so the base class reports the length as
 * unknown (-1).
 */
package com.syviro.metaverse.sdk.repository.api

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import timber.log.Timber

/**
 * A custom implementation of RequestBody for uploading files that the user provides
 */
class UriRequestBody(
    private val uri: Uri,
    private val context: Context
) : RequestBody() {
    override fun contentType(): MediaType? =
        (
            if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                context.contentResolver.getType(uri)
            } else {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(uri.path.let {
                        // The path is turned back into a file Uri string because
                        // getFileExtensionFromUrl works on URL text, so /sdcard/a.png gives png.
                        Uri.fromFile(File(it)).toString()
                    })
                )
            }
        )?.let { MediaType.parse(it) }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        openInputStream().use {
            // Copies in 2048-byte chunks, so the whole file is never held in memory at once.
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var read: Int
            try {
                while (it.read(buffer).also { read = it } != -1) {
                    if (0 < read) {
                        sink.write(buffer, 0, read)
                    }
                }
                it.read()
            } catch (e: Throwable) {
                // Failures while copying are logged and rethrown, so the caller sees the upload
                // fail.
                Timber.e(e, "Failed to upload file")
                throw e
            }
        }
    }

    @Throws(IOException::class)
    private fun openInputStream(): InputStream =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // A null stream from the resolver is reported as a NullPointerException.
            context.contentResolver.openInputStream(uri) ?: throw NullPointerException()
        } else {
            File(uri.path).let {
                FileInputStream(it)
            }
        }

    companion object {
        /**
         * The default buffer size used when copying streams
         */
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
