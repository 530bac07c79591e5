package io.syviro.support.obj

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import io.syviro.support.obj.parse.kotlin.ObjReader
import io.syviro.support.obj.parse.kotlin.ObjUtils
import timber.log.Timber
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executor

/**
 * Loads a 3D model from an OBJ file (a web address or a local uri): reads it on the disk executor,
 * makes it renderable on the compute executor and hands the renderer, or null when that failed, to
 * the listener on the main thread.
 */
object ObjExtractor {
    interface OnExtractionListener {
        fun onExtractionFinished(renderer: ObjRenderer?)
    }

    fun load(context: Context, uri: Uri, listener: OnExtractionListener, diskExecutor: Executor, computeExecutor: Executor) {
        val mainHandler = Handler(Looper.getMainLooper())
        diskExecutor.execute {
            val obj = try {
                open(context, uri).use { ObjReader.read(it) }
            } catch (e: Exception) {
                Timber.e(e, "Failed to read the model %s", uri)
                mainHandler.post { listener.onExtractionFinished(null) }
                return@execute
            }
            computeExecutor.execute {
                val renderer = try {
                    ObjRenderer(ObjUtils.convertToRenderable(obj))
                } catch (e: Exception) {
                    Timber.e(e, "Failed to prepare the model %s", uri)
                    null
                }
                mainHandler.post { listener.onExtractionFinished(renderer) }
            }
        }
    }

    private fun open(context: Context, uri: Uri): InputStream =
        if (uri.scheme == "http" || uri.scheme == "https") URL(uri.toString()).openStream()
        else context.contentResolver.openInputStream(uri) ?: throw IllegalArgumentException("Cannot open $uri")
}
