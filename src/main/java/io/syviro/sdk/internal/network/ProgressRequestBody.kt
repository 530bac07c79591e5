/*
 * Streams a file into an OkHttp request in 2 KB chunks and reports progress to a listener on the
 * main thread. The content type comes from the file's extension, and the file size serves both as
 * contentLength and as the mark writeTo uses to tell when the upload is complete. Each chunk posts
 * either a fraction or, at the full length, onSuccess; any throwable posts onError and is
 * rethrown.
 */
package io.syviro.sdk.internal.network

import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap

import java.io.File
import java.io.FileInputStream

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

import timber.log.Timber

class ProgressRequestBody(private val file: File, private val uploadProgressListener: UploadProgressListener) : RequestBody() {
    override fun contentType(): MediaType? {
        val fileExt: String? = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
        // An unknown extension returns null, so the body carries no Content-Type.
        val mimeType: String = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt) ?: return null
        return MediaType.parse(mimeType)
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val inputStream = FileInputStream(file)
        var uploaded = 0L
        var read = 0
        // Posting through the main looper lets listeners touch UI whatever thread writes the body.
        val handler = Handler(Looper.getMainLooper())

        try {
            // Stop at end of stream or once the whole file has been written
            while (read != -1) {
                read = inputStream.read(buffer)
                if (read <= 0) {
                    continue
                }
                sink.write(buffer, 0, read)

                uploaded += read
                Timber.d("Upload progress: %d / %d = %f", uploaded, fileLength, uploaded.toFloat() / fileLength)
                // The lambda uses the count captured when it is posted.
                val current = uploaded
                handler.post {
                    // For a 5000-byte file the posts are 0.4096, 0.8192, then onSuccess rather
                    // than a progress of 1.0.
                    if (current == fileLength) {
                        uploadProgressListener.onSuccess()
                    } else {
                        uploadProgressListener.onProgressChanged(current.toFloat() / fileLength)
                    }
                }
                if (uploaded == fileLength) {
                    break
                }
            }
        } catch (e: Throwable) {
            // Any failure, including sink writes, goes to onError and is rethrown.
            handler.post(uploadProgressListener::onError)
            throw e
        } finally {
            inputStream.close()
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE: Int = 2 * 1024
    }

    interface UploadProgressListener {
        fun onProgressChanged(progress: Float)
        fun onError()
        fun onSuccess()
    }
}
