/*
 * Copies a media file in the background into a public Pictures or Movies subfolder under a
 * timestamp name, asks the media scanner to index it, then passes the success flag to the optional
 * callback on the main thread. The context is held weakly, so if it is gone the scan is skipped
 * but the copy still counts as success.
 */
package io.syviro.sdk.internal.util

import android.content.Context
import android.media.MediaScannerConnection
import android.os.AsyncTask
import android.os.Environment

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

class MediaSaver(context: Context,
                 private val fileSrc: File,
                 private val callback: ((Boolean) -> Unit)?) : AsyncTask<Void, Void, Boolean>() {

    private val context: WeakReference<Context> = WeakReference(context)

    override fun doInBackground(vararg params: Void?): Boolean {
        // The image test runs first and decodes the file, so only files that fail it are checked
        // for the mp4 extension; anything else returns false.
        val (baseDir, subDir) =
                when {
                    fileSrc.isImage() -> Pair(Environment.DIRECTORY_PICTURES, "Metaverse Images")
                    fileSrc.isMp4() -> Pair(Environment.DIRECTORY_MOVIES, "Metaverse Videos")
                    else -> {
                        Timber.e("Invalid media file extension: $fileSrc")
                        return false
                    }
                }

        val saveDir = File(Environment.getExternalStoragePublicDirectory(baseDir), subDir)
        if (!saveDir.exists() && !saveDir.mkdirs()) {
            Timber.e("Error creating directory: $saveDir")
            return false
        }

        // The name is yyyyMMddHHmmss plus the source extension, so two saves in the same second
        // share a name and the earlier file is deleted.
        val saveFile = File(saveDir, FILE_NAME_FORMAT.format(Date()) + "." + fileSrc.extension)
        if (saveFile.exists()) {
            saveFile.delete()
        }

        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = FileInputStream(fileSrc)
            outputStream = FileOutputStream(saveFile)

            var b = 0
            val buf = ByteArray(1024)
            while ({ b = inputStream?.read(buf) ?: 0; b }() > 0) {
                outputStream?.write(buf, 0, b)
            }
        } catch (e: IOException) {
            Timber.e(e, "Failed to save file")
            return false
        } finally {
            inputStream?.close()
            outputStream?.close()
        }

        context.get()?.run {
            MediaScannerConnection.scanFile(this, arrayOf(saveFile.absolutePath), null, null)
        }
        Timber.i("Finished saving file: ${saveFile.absolutePath}")

        return true
    }

    /**
     * Runs on the main thread after doInBackground; a null callback just drops the result.
     */
    override fun onPostExecute(result: Boolean) {
        callback?.invoke(result)
    }

    companion object {
        private val FILE_NAME_FORMAT = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    }
}
