/*
 * Checks GL for recorded errors and fails on any.
 */
package io.syviro.sdk.ui.ar.arcore.rendering

import android.opengl.GLES20
import timber.log.Timber

object ShaderUtil {
    /**
     * Throws when GL has recorded an error since the last check.
     */
    fun checkGLError(tag: String, label: String) {
        var lastError = GLES20.GL_NO_ERROR
        // glGetError returns one flag per call, so the loop drains them all, logs each and throws
        // with the last.
        while (true) {
            val error = GLES20.glGetError()
            if (error == GLES20.GL_NO_ERROR) break
            Timber.tag(tag).e("%s: glError %d", label, error)
            lastError = error
        }
        if (lastError != GLES20.GL_NO_ERROR) throw RuntimeException("$label: glError $lastError")
    }
}
