/*
 * Renders an ordinary Android view as a textured quad in an OpenGL ES 2.0 scene. It moves the view
 * inside a FrameLayout that paints its children into a Surface backed by a SurfaceTexture. On the
 * UI thread, dispatchDraw locks that surface, draws the child into it and posts the frame; on the
 * GL thread, draw latches the newest frame with updateTexImage and draws two blended triangles
 * that sample the external OES texture. createOnGlThread must run first, since it makes the
 * texture name and shader program, and the surface only exists once that has run and layout has a
 * non-zero size. The surface and texture are shared between the two threads under a lock on the
 * view itself.
 */
package io.syviro.sdk.ui.ar

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.Build
import android.os.Looper
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import io.syviro.sdk.R
import io.syviro.support.obj.LightingParameters
import io.syviro.support.obj.Vec3
import io.syviro.support.obj.VirtualObject
import io.syviro.support.obj.parse.Rect3D

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import java.util.LinkedList

import kotlin.math.min

import timber.log.Timber

/**
 * Holds viewIn as its only child and acts as a VirtualObject whose geometry is a quad reshaped
 * after layout; when viewIn is itself a VirtualObject, the create, model-matrix, draw and destroy
 * calls are passed on to it.
 */
@SuppressLint("ViewConstructor")
class VirtualView(private val viewIn: View) : FrameLayout(viewIn.context), VirtualObject {
    /**
     * Direct, native-ordered buffers, as glVertexAttribPointer and glDrawElements read them from
     * native memory; vertexBuffer holds four XYZ corners that onLayout rewrites in place.
     */
    private val vertexBuffer: FloatBuffer
    private val drawListBuffer: ShortBuffer
    private val normalBuffer: FloatBuffer
    private val textureBuffer: FloatBuffer

    /**
     * One external texture name, filled by createOnGlThread and wrapped by each SurfaceTexture
     * that createSurface builds.
     */
    private val textures = IntArray(1)
    /**
     * Replaced by createSurface and released by destroy, both under synchronized(this), because
     * the UI thread writes them while the GL thread calls updateTexImage.
     */
    private var surface: Surface? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var programHandle = 0
    /**
     * isInitialized holds createSurface back until a texture name exists; hasDrawn stays false
     * until dispatchDraw has posted a first frame, and draw does no GL work before then.
     */
    private var isInitialized = false
    private var hasDrawn = false

    private val modelMatrix = FloatArray(16)
    private val modelViewMatrix = FloatArray(16)
    private val modelViewProjectionMatrix = FloatArray(16)
    private val scaleMatrix = FloatArray(16)

    /**
     * Size the current surface was made for, so createSurface only rebuilds it when width or
     * height change.
     */
    private val surfaceSize = Point()
    private val viewLightDirection = FloatArray(4)
    /**
     * Callbacks queued by schedulePostLayout while no surface exists; draw hands them to the UI
     * thread.
     */
    private val postLayoutRunnables = LinkedList<Runnable>()
    /**
     * Translation viewIn had before being wrapped; destroy puts it back.
     */
    private val viewInTranslation = Vec3()
    /**
     * Starts at 1 and is replaced in onLayout by the factor that fits the view within the size
     * limits there.
     */
    override var scaleFactor = 1f

    init {
        // Four corners, each with 3 coordinates.
        // Initialized with default values, but they will be overridden after layout.
        // @formatter:off
        val squareCoords = floatArrayOf( // X, Y, Z
            -0.5f,  0.5f, 0.00f,
            -0.5f, -0.5f, 0.00f,
            0.5f, -0.5f, 0.00f,
            0.5f, 0.5f, 0.00f
        )
        // Triangles 0-1-2 and 0-2-3, both counter-clockwise when seen from +Z, before and after
        // onLayout reshapes the corners.
        val drawOrder = shortArrayOf(0, 1, 2, 0, 2, 3) // Order of vertex rendering.
        val normals = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 0f, 0f, 1f, 0f, 0f, 1f)
        // UV per corner: top-left (0,0), bottom-left (0,1), bottom-right (1,1), top-right (1,0).
        val textureCoords = floatArrayOf(
            0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f
        )
        // @formatter:on

        val bbVertices = ByteBuffer.allocateDirect(squareCoords.size * FLOAT_SIZE)
        bbVertices.order(ByteOrder.nativeOrder())
        vertexBuffer = bbVertices.asFloatBuffer().put(squareCoords)

        val bbDrawOrder = ByteBuffer.allocateDirect(drawOrder.size * SHORT_SIZE)
        bbDrawOrder.order(ByteOrder.nativeOrder())
        drawListBuffer = bbDrawOrder.asShortBuffer().put(drawOrder)

        val bbNormals = ByteBuffer.allocateDirect(normals.size * FLOAT_SIZE)
        bbNormals.order(ByteOrder.nativeOrder())
        normalBuffer = bbNormals.asFloatBuffer().put(normals)

        val bbTextureCoords = ByteBuffer.allocateDirect(textureCoords.size * FLOAT_SIZE)
        bbTextureCoords.order(ByteOrder.nativeOrder())
        textureBuffer = bbTextureCoords.asFloatBuffer().put(textureCoords)

        // put moved the positions past the data; rewinding lets the first reads start at index 0.
        // draw rewinds the other buffers itself.
        vertexBuffer.position(0)
        drawListBuffer.position(0)

        setWillNotDraw(false)
        setDrawingCacheEnabled(false)
        setChildrenDrawingCacheEnabled(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Wrapping only happens when viewIn is attached with a ViewGroup parent: the wrapper takes
        // viewIn's slot, layout params and translation, and viewIn fills the wrapper with no
        // offset. Otherwise viewIn is not added as a child.
        val parent = viewIn.parent as? ViewGroup
        if (parent != null && viewIn.isAttachedToWindow) {
            parent.removeView(viewIn)
            layoutParams = viewIn.layoutParams

            // translationZ exists only from API 21; older releases store 0.
            if (Build.VERSION.SDK_INT >= 21) {
                viewInTranslation.set(viewIn.translationX, viewIn.translationY, viewIn.translationZ)
            } else {
                viewInTranslation.set(viewIn.translationX, viewIn.translationY, 0f)
            }

            viewIn.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            viewIn.translationX = 0f
            viewIn.translationY = 0f

            addView(viewIn)
            parent.addView(this)

            // Forces a new layout of both views and a repaint of all three, so onLayout runs at
            // the new size and builds the quad and surface.
            viewIn.forceLayout()
            forceLayout()

            viewIn.postInvalidate()
            postInvalidate()
            parent.postInvalidate()
            parent.requestLayout()
        }
    }

    /**
     * Schedules runnable to be posted after layout pass when actually ready.
     * @param runnable runnable to run
     */
    fun schedulePostLayout(runnable: Runnable) {
        // With a surface present the runnable runs at once on the main thread or is posted to it;
        // otherwise it waits in the locked queue until draw flushes it.
        if (surface != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run()
            } else {
                post(runnable)
            }
        } else {
            synchronized(postLayoutRunnables) { postLayoutRunnables.add(runnable) }
        }
    }

    /**
     * Passes the X of corners 0 and 2, 0, the top Y of corner 0, and Z limits from a nested
     * VirtualView's bounds times this scaleFactor, or 0 for any other child. Before layout the
     * corners give -0.5 and 0.5 in X and 0.5 at the top.
     */
    override val bounds: Rect3D
        get() {
            return Rect3D(vertexBuffer.get(0), vertexBuffer.get(6), 0f, vertexBuffer.get(1), scaleFactor * ((viewIn as? VirtualView)?.bounds?.zMin ?: 0f), scaleFactor * ((viewIn as? VirtualView)?.bounds?.zMax ?: 0f))
        }

    /**
     * Runs on the GL thread each frame: flushes queued callbacks to the UI thread, latches the
     * newest view frame into the texture, draws any nested VirtualObject, then draws the quad.
     */
    override fun draw(viewMatrix: FloatArray, projectionMatrix: FloatArray, lightingParameters: LightingParameters) {
        // Once a surface exists and layout is done, queued callbacks are run in order on the UI
        // thread and cleared under the lock schedulePostLayout uses.
        if (surface != null && isLaidOut && !postLayoutRunnables.isEmpty()) {
            post {
                synchronized(postLayoutRunnables) {
                    for (r in postLayoutRunnables) {
                        r.run()
                    }
                    postLayoutRunnables.clear()
                }
            }
        }

        if (!hasDrawn) {
            return
        }
        // Same lock as createSurface and destroy, so the texture is not updated while its surface
        // is being replaced or released.
        synchronized(this) {
            surfaceTexture?.updateTexImage()
        }
        (viewIn as? VirtualObject)?.draw(viewMatrix, projectionMatrix, lightingParameters)

        // MV = view × model, then MVP = projection × MV; the shader receives both.
        Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0)
        Matrix.multiplyMM(modelViewProjectionMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)

        GLES20.glUseProgram(programHandle)

        // Get handles to shader parameters.
        val modelViewUniform = GLES20.glGetUniformLocation(programHandle, "u_ModelView")
        val modelViewProjectionUniform = GLES20.glGetUniformLocation(programHandle, "u_ModelViewProjection")
        val positionAttribute = GLES20.glGetAttribLocation(programHandle, "a_Position")
        val normalAttribute = GLES20.glGetAttribLocation(programHandle, "a_Normal")
        val texCoordAttribute = GLES20.glGetAttribLocation(programHandle, "a_TexCoord")
        val textureUniform = GLES20.glGetUniformLocation(programHandle, "u_Texture")
        val lightingParametersUniform = GLES20.glGetUniformLocation(programHandle, "u_LightingParameters")
        val materialParametersUniform = GLES20.glGetUniformLocation(programHandle, "u_MaterialParameters")

        // Set the active texture unit to texture unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)

        // Bind the texture generated by latest surfaceTexture.updateTexImage() to be used for this rendering pass.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        // Tell the shader's texture uniform sampler to use texture unit 0.
        GLES20.glUniform1i(textureUniform, 0)

        // Set the lighting environment properties.
        Matrix.multiplyMV(viewLightDirection, 0, viewMatrix, 0, lightingParameters.lightDirection.array, 0)
        // The world light direction is moved into view space by viewMatrix, its XYZ normalized,
        // and sent with the light intensity as the fourth component.
        VirtualObject.normalizeVec3(viewLightDirection)
        GLES20.glUniform4f(lightingParametersUniform, viewLightDirection[0], viewLightDirection[1], viewLightDirection[2], lightingParameters.lightIntensity)

        // Set the object material properties.
        GLES20.glUniform4f(materialParametersUniform, 0f, 3.5f, 1f, 6f)

        // Rewound every frame because glVertexAttribPointer reads from each buffer's current
        // position.
        vertexBuffer.position(0)
        normalBuffer.position(0)
        textureBuffer.position(0)

        // Attach the object geometry.
        GLES20.glVertexAttribPointer(positionAttribute, COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, 0, vertexBuffer)
        GLES20.glVertexAttribPointer(normalAttribute, COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, 0, normalBuffer)
        GLES20.glVertexAttribPointer(texCoordAttribute, COORDS_PER_TEXTURE, GLES20.GL_FLOAT, false, 0, textureBuffer)

        // Set the ModelViewProjection matrix in the shader.
        GLES20.glUniformMatrix4fv(modelViewUniform, 1, false, modelViewMatrix, 0)
        GLES20.glUniformMatrix4fv(modelViewProjectionUniform, 1, false, modelViewProjectionMatrix, 0)

        // Enable vertex arrays.
        GLES20.glEnableVertexAttribArray(positionAttribute)
        GLES20.glEnableVertexAttribArray(normalAttribute)
        GLES20.glEnableVertexAttribArray(texCoordAttribute)

        // Depth writes are off while the blended quad is drawn, so objects drawn after it are not
        // hidden by it in the depth test; both states are restored right after.
        GLES20.glDepthMask(false)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        // Draw the prepared triangles.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, drawListBuffer)
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glDepthMask(true)

        // Disable vertex arrays. This allows other object renders to draw in any order w/o issue.
        GLES20.glDisableVertexAttribArray(positionAttribute)
        GLES20.glDisableVertexAttribArray(normalAttribute)
        GLES20.glDisableVertexAttribArray(texCoordAttribute)

        // Unbinds the external texture so it is not left bound for later draws.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
    }

    /**
     * Model = anchor × scale, where X and Y scale by the factor times viewIn's scaleX or scaleY
     * and Z by the factor alone; factor 2 with scaleX 1.5 puts 3 at element 0. A nested
     * VirtualObject gets the factor times this view's scaleFactor.
     */
    override fun updateModelMatrix(anchorMatrix: FloatArray, scaleFactor: Float) {
        Matrix.setIdentityM(scaleMatrix, 0)
        scaleMatrix[0] = scaleFactor * viewIn.scaleX
        scaleMatrix[5] = scaleFactor * viewIn.scaleY
        scaleMatrix[10] = scaleFactor
        Matrix.multiplyMM(modelMatrix, 0, anchorMatrix, 0, scaleMatrix, 0)

        (viewIn as? VirtualObject)?.updateModelMatrix(anchorMatrix, scaleFactor * this.scaleFactor)
    }

    /**
     * Runs on the GL thread and returns early on repeat calls. Generates the external texture with
     * linear filtering and edge clamping, builds the shader program, sets up a nested
     * VirtualObject, then tries to create the surface.
     */
    override fun createOnGlThread() {
        if (isInitialized) {
            return
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glGenTextures(textures.size, textures, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])

        val minFilter = GLES20.GL_LINEAR
        val magFilter = GLES20.GL_LINEAR

        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, minFilter)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, magFilter)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)

        // A shader resource that cannot be read throws RuntimeException before any program is
        // linked.
        val vertexShaderCode = VirtualObject.readRawResource(context, R.raw.object_vertex) ?: throw RuntimeException("Failed to load vertex shader")
        val vertexShader = VirtualObject.compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode)
        val fragmentShaderCode = VirtualObject.readRawResource(context, R.raw.view_fragment_shader) ?: throw RuntimeException("Failed to load fragment shader")
        val fragmentShader = VirtualObject.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode)

        programHandle = VirtualObject.createAndLinkProgram(vertexShader, fragmentShader)
        (viewIn as? VirtualObject)?.createOnGlThread()
        // Set before createSurface, which returns early while this is false.
        isInitialized = true
        createSurface()
    }

    /**
     * Locks the whole surface and clears it to transparent so the previous frame's pixels are
     * wiped. An exception is logged and null returned, and dispatchDraw then skips drawing.
     */
    private fun onDrawViewBegin(): Canvas? {
        var canvas: Canvas? = null

        if (surface != null) {
            try {
                canvas = surface!!.lockCanvas(null)
                canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            } catch (e: Exception) {
                Timber.e(e, "error while rendering view to gl")
            }

        }
        return canvas
    }

    /**
     * Posts the painted buffer to the SurfaceTexture, where the next updateTexImage in draw picks
     * it up.
     */
    private fun onDrawViewEnd(canvas: Canvas) {
        if (surface != null) {
            surface!!.unlockCanvasAndPost(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (!changed) {
            return
        }

        val displayMetrics = context.resources.displayMetrics

        // Pixels divided by pixels per meter (INCHES_PER_METER × dpi) give meters.
        val xInMeters = (right - left) / (INCHES_PER_METER * displayMetrics.xdpi)
        val yInMeters = (bottom - top) / (INCHES_PER_METER * displayMetrics.ydpi)
        // Largest factor keeping width ≤ 0.5 and height ≤ 0.75. Example: 1080×1920 px at 420 dpi
        // is about 0.065×0.116 m; the factors are about 7.66 and 6.46, so 6.46 wins.
        scaleFactor = min(0.5f / xInMeters, 0.75f / yInMeters)
        // Half the scaled width: corners 0 and 1 sit at -m, 2 and 3 at +m, the bottom edge on y =
        // 0 and the top at the scaled height. In the example the quad spans about -0.21 to 0.21 in
        // X and 0 to 0.75 in Y.
        val m = scaleFactor * xInMeters * 0.5f
        vertexBuffer.put(0, -m)
        vertexBuffer.put(1, scaleFactor * yInMeters)
        vertexBuffer.put(3, -m)
        vertexBuffer.put(4, 0f)
        vertexBuffer.put(6, m)
        vertexBuffer.put(7, 0f)
        vertexBuffer.put(9, m)
        vertexBuffer.put(10, scaleFactor * yInMeters)

        // A new size needs a surface whose buffer matches it.
        createSurface()
    }

    /**
     * Reverses the wrap done in init, putting the child back with the wrapper's layout params and
     * the saved translation, and releases the surface and its texture.
     */
    override fun destroy() {
        (viewIn as? VirtualObject)?.destroy()
        // Only the first child is restored, and only while the parent is attached; it gets back
        // the layout params the wrapper took from it in init.
        val parent = parent as? ViewGroup
        if (parent != null) {
            val child = getChildAt(0)
            if (child != null && parent.isAttachedToWindow) {
                removeView(child)
                parent.removeView(this)
                child.layoutParams = layoutParams
                parent.addView(child)
                child.translationX = viewInTranslation.x
                child.translationY = viewInTranslation.y
                if (Build.VERSION.SDK_INT >= 21) {
                    child.translationZ = viewInTranslation.z
                }
            }
        }
        // After this, draw finds no SurfaceTexture and skips the texture update.
        synchronized(this) {
            surface?.release()
            surfaceTexture?.release()
            surface = null
            surfaceTexture = null
        }
    }

    /**
     * Skips when no texture exists yet, the view has zero size, or the size is unchanged. Called
     * from both createOnGlThread and onLayout, so whichever runs once both conditions hold creates
     * the surface.
     */
    private fun createSurface() {
        if (!isInitialized || width == 0 || height == 0 || (width == surfaceSize.x && height == surfaceSize.y)) {
            return
        }
        // Locks on this view as draw does, so the GL thread never updates a released texture.
        synchronized(this) {
            if (surface != null) {
                surface!!.release()
            }
            if (surfaceTexture != null) {
                surfaceTexture!!.release()
            }
            surfaceSize.set(width, height)
            val texture = SurfaceTexture(textures[0])
            texture.setDefaultBufferSize(width, height)
            surface = Surface(texture)
            surfaceTexture = texture
        }

        // Requests a repaint so dispatchDraw fills the new surface.
        postInvalidate()
    }

    /**
     * Paints the children into the surface canvas instead of the window canvas, scaled by the
     * buffer width over the view width (1 when they match) and shifted by the scroll offset.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val drawCanvas = onDrawViewBegin()
        if (drawCanvas != null) {
            val scaleFactor = drawCanvas.width / width.toFloat()
            drawCanvas.scale(scaleFactor, scaleFactor)
            drawCanvas.translate((-scrollX).toFloat(), (-scrollY).toFloat())
            super.dispatchDraw(drawCanvas)
            // The texture now has content, so draw may render it.
            hasDrawn = true
            onDrawViewEnd(drawCanvas)
        }
    }

    companion object {
        private val TAG = VirtualView::class.java.simpleName
        private const val INCHES_PER_METER = 39.3701f

        /**
         * Components per position or normal and per texture coordinate, and byte sizes used to
         * size the direct buffers.
         */
        private const val COORDS_PER_VERTEX = 3
        private const val COORDS_PER_TEXTURE = 2

        private const val FLOAT_SIZE = 4
        private const val SHORT_SIZE = 2
    }
}
