/*
 * Renders a loaded OBJ model that spins about the vertical axis in front of a fixed camera and is
 * shifted sideways by a screen offset. The renderer setter swaps the model under a lock and marks
 * it dirty. The next onDrawFrame creates its GL resources, derives a scale from its bounds and
 * skips drawing. onSurfaceChanged builds the projection and its inverse, which computeTranslation
 * uses to turn the offset into a world-space shift at the model's depth.
 */
package io.syviro.sdk.ui.widget.character

import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import io.syviro.support.obj.LightingParameters
import io.syviro.support.obj.ObjRenderer
import io.syviro.support.obj.Vec4
import java.util.concurrent.locks.ReentrantLock
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.concurrent.withLock
import timber.log.Timber

class CharacterRenderer(
    private val fovy: Float
) : GLSurfaceView.Renderer {
    private val viewMatrix = FloatArray(16)
    private val projectionMatrix = FloatArray(16)
    private val anchorMatrix = FloatArray(16)

    private val invViewProjMtx = FloatArray(16)
    private var lastDraw: Long = 0L
    /**
     * isRendererDirty and renderer are read and written only while lock is held.
     */
    private var isRendererDirty = false
    private val lock = ReentrantLock()
    private var currentRotation = 0f
    var scaleFactor = 1f
    private var modelScaleFactor = 1f

    var renderer: ObjRenderer? = null
        set(value) {
            lock.withLock {
                // The first drawn frame of a new model then uses a delta of zero, so its rotation
                // does not jump.
                lastDraw = 0
                isRendererDirty = true

                // Every new model starts at (0, 0, -1); offsetTranslation is not recomputed here.
                setCharacterPosition(0f, 0f, -1f)

                Timber.d("renderer.bounds=%s", value?.bounds)

                field = value
            }
        }

    private val position = floatArrayOf(0f, 0f, -1f)
    fun setCharacterPosition(x: Float, y: Float, z: Float) {
        position.x = x
        position.y = y
        position.z = z
    }

    /**
     * These values are written straight into clip-space x and y, so (0, 0) is the screen centre
     * and ±1 are the edges.
     */
    private val offsetScreenPixels: FloatArray = FloatArray(2)
    private val offsetTranslation: FloatArray = FloatArray(2)

    fun setOffsetScreenPixels(x: Float, y: Float) {
        Timber.d("offset(%f, %f)", x, y)
        offsetScreenPixels.x = x
        offsetScreenPixels.y = y

        computeTranslation()
    }

    /**
     * Rows 0 and 1 are the centre ray at clip z 1 and -1; rows 2 and 3 are the offset ray.
     */
    private val clipSpacePts: Array<FloatArray> = arrayOf(
        floatArrayOf(0f, 0f, 1f, 1f),
        floatArrayOf(0f, 0f,  -1f, 1f),
        floatArrayOf(1f, -1f, 1f, 1f),
        floatArrayOf(1f, -1f, -1f, 1f)
    )

    private val worldSpacePts: Array<FloatArray> = arrayOf(
        FloatArray(4),
        FloatArray(4),
        FloatArray(4),
        FloatArray(4),
    )

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0.5f, 0.0f, 0f, 0f, -1f, 0f, 1f, 0f)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)

        val ratio = width.toFloat() / height

        Timber.d("width=%d, height=%d, ratio=%f", width, height, ratio)
        Matrix.perspectiveM(projectionMatrix, 0, fovy, ratio, NEAR_PLANE, FAR_PLANE)

        // inverse view-projection maps clip space to world space;
        // project the far and near points of the screen centre
        Matrix.multiplyMM(invViewProjMtx, 0, projectionMatrix, 0, viewMatrix, 0)
        // This inverse must exist before computeTranslation reads it.
        Matrix.invertM(invViewProjMtx, 0, invViewProjMtx, 0)

        with(worldSpacePts) {
            Matrix.multiplyMV(get(0), 0, invViewProjMtx, 0, clipSpacePts[0], 0)
            Matrix.multiplyMV(get(1), 0, invViewProjMtx, 0, clipSpacePts[1], 0)
            get(0).div(get(0).w)
            get(1).div(get(1).w)
        }

        // The offset shift depends on the new inverse, so it is redone here.
        computeTranslation()
    }

    override fun onDrawFrame(gl: GL10?) {
        val isDirty: Boolean
        val renderer: ObjRenderer?
        lock.withLock {
            isDirty = isRendererDirty
            renderer = this.renderer
        }

        if (renderer != null) {
            if (isDirty) {
                // The flag is cleared only if no other model was assigned meanwhile, so a model
                // set during this frame is still created on the next one.
                lock.withLock { if (this.renderer === renderer) isRendererDirty = false }
                renderer.createOnGlThread()

                // Example: a bounds diagonal of 2 gives 0.2, so the model's diagonal becomes 0.4
                // world units before scaleFactor is applied.
                modelScaleFactor = 0.4f / renderer.bounds.diagonalLength

                // This frame is neither cleared nor drawn.
                return
            }

            // calculate delta in ms
            val currentTime = System.currentTimeMillis()
            val delta = if (lastDraw != 0L) {
                currentTime - lastDraw
            } else {
                0L
            }

            // Example: a 16 ms delta adds 16*π/4000 rad ≈ 0.72°, and 8000 ms adds a full 360°.
            lastDraw = currentTime

            // apply delta to rotation, rotate by rate / ms,
            // compute the increment in degrees
            currentRotation += Math.toDegrees((delta * ROTATION_RATE)).toFloat()

            // wrap to [0,360]
            if (currentRotation > 360f) {
                // Only one subtraction or addition is made, so the angle stays in range only while
                // each step is under 360°.
                currentRotation -= 360f
            } else if (currentRotation < 0f) {
                currentRotation += 360f
            }

            // The transforms apply to the model in reverse order: scale, then spin about its own
            // origin, then move to position plus offset.
            Matrix.setIdentityM(anchorMatrix, 0)
            // position character
            Matrix.translateM(anchorMatrix, 0, position.x + offsetTranslation.x, position.y + offsetTranslation.y, position.z)
            // rotate about the y-axis
            Matrix.rotateM(anchorMatrix, 0, currentRotation, 0f, 1.0f, 0.0f)
            // scale the model to world-size
            val scale = modelScaleFactor * scaleFactor
            Matrix.scaleM(anchorMatrix, 0, scale, scale, scale)
            // Clearing happens only on drawn frames, so nothing clears the surface while renderer
            // is null.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

            renderer.updateModelMatrix(anchorMatrix, 1f)

            GLES20.glEnable(GLES20.GL_DEPTH_TEST)
            GLES20.glDepthFunc(GLES20.GL_LEQUAL)
            GLES20.glDepthMask(true)

            renderer.draw(viewMatrix, projectionMatrix, LIGHTING_PAREMETERS)
        }
    }

    /**
     * Compute the translation that moves the character from the screen centre
     * to the screen offset, at the character's depth.
     */
    private fun computeTranslation() {
        // Only x and y change; z stays at 1 and -1, so the pair brackets the ray through the
        // offset point.
        clipSpacePts[2].x = offsetScreenPixels.x
        clipSpacePts[2].y = offsetScreenPixels.y
        clipSpacePts[3].x = offsetScreenPixels.x
        clipSpacePts[3].y = offsetScreenPixels.y

        Matrix.multiplyMV(worldSpacePts[2], 0, invViewProjMtx, 0, clipSpacePts[2], 0)
        Matrix.multiplyMV(worldSpacePts[3], 0, invViewProjMtx, 0, clipSpacePts[3], 0)
        worldSpacePts[2].div(worldSpacePts[2].w)
        worldSpacePts[3].div(worldSpacePts[3].w)

        Timber.d("topLeft[from=(%s),to=(%s)],bottomRight[from=(%s),to=(%s)]",
            worldSpacePts[0].joinToString(),
            worldSpacePts[1].joinToString(),
            worldSpacePts[2].joinToString(),
            worldSpacePts[3].joinToString()
        )

        // Finds the point on the offset ray at z = position.z by starting at point 2 and moving t
        // along z, with x and y changing by mx and my per unit of z.
        var t = position.z - worldSpacePts[2].z
        var nz = worldSpacePts[3].z - worldSpacePts[2].z

        if (nz != 0f) {
            val mx = (worldSpacePts[3].x - worldSpacePts[2].x) / nz
            val my = (worldSpacePts[3].y - worldSpacePts[2].y) / nz

            offsetTranslation.x = worldSpacePts[2].x + mx * t
            offsetTranslation.y = worldSpacePts[2].y + my * t
        } else {
            offsetTranslation.x = 0f
            offsetTranslation.y = 0f
        }

        // Subtracting the centre ray's point at the same depth leaves only the sideways shift
        // caused by the offset.
        t = position.z - worldSpacePts[0].z
        nz = worldSpacePts[1].z - worldSpacePts[0].z

        if (nz != 0f) {
            val mx = (worldSpacePts[1].x - worldSpacePts[0].x) / nz
            val my = (worldSpacePts[1].y - worldSpacePts[0].y) / nz

            offsetTranslation.x -= worldSpacePts[0].x + mx * t
            offsetTranslation.y -= worldSpacePts[0].y + my * t
        }

        Timber.d("offsetTranslation=(%s)", offsetTranslation.joinToString())
    }

    companion object {
        val LIGHTING_PAREMETERS = LightingParameters(1f, Vec4(0.25f, 0.866f, 0.433f, 0.0f))

        /**
         * 1 rotation / 8s, [rate] in rads / ms
         */
        private var ROTATION_RATE = Math.PI / 4000.0
        private var NEAR_PLANE = 0.01f
        private var FAR_PLANE = 100f
    }

    var FloatArray.x: Float
        get() = this[0]
        set(value) {
            this[0] = value
        }

    var FloatArray.y: Float
        get() = this[1]
        set(value) {
            this[1] = value
        }

    var FloatArray.z: Float
        get() = this[2]
        set(value) {
            this[2] = value
        }

    var FloatArray.w: Float
        get() = this[3]
        set(value) {
            this[3] = value
        }

    /**
     * Divides every element in place and returns the same array.
     */
    fun FloatArray.div(rhs: Float): FloatArray {
        forEachIndexed { i, v -> set(i, v / rhs) }

        return this
    }
}
