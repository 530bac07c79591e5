package io.syviro.support.obj

import android.content.Context
import android.opengl.GLES20
import io.syviro.support.obj.parse.Rect3D
import timber.log.Timber
import kotlin.math.sqrt

/**
 * Something drawn into a GL scene (an AR session or a character surface): created on the GL
 * thread, placed by a model matrix, drawn with a view and a projection matrix.
 */
interface VirtualObject {
    val bounds: Rect3D
    var scaleFactor: Float

    fun createOnGlThread()
    fun updateModelMatrix(anchorMatrix: FloatArray, scaleFactor: Float)
    fun draw(viewMatrix: FloatArray, projectionMatrix: FloatArray, lightingParameters: LightingParameters)
    fun destroy()

    companion object {
        private const val INCHES_PER_METER = 39.3701f

        /**
         * The text of a raw resource (a shader), or null when it can't be read.
         */
        fun readRawResource(context: Context, resId: Int): String? = try {
            context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            Timber.e(e, "Failed to read raw resource %d", resId)
            null
        }

        fun compileShader(type: Int, code: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, code)
            GLES20.glCompileShader(shader)
            return shader
        }

        fun createAndLinkProgram(vertexShader: Int, fragmentShader: Int): Int {
            val program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)
            return program
        }

        /**
         * Scales the first three components to length 1.
         */
        fun normalizeVec3(v: FloatArray) {
            val length = sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2])
            v[0] /= length
            v[1] /= length
            v[2] /= length
        }

        fun pixelsToMeters(pixels: Int, dpi: Float): Float = pixels / dpi / INCHES_PER_METER
    }
}
