/*
 * Draws a flat, textured square marker 0.5 units wide, with y = 0 for all four corners, and picks
 * one of two textures by isPositive. The init block builds direct buffers for positions, upward
 * normals, texture coordinates and the two triangles' indices. createOnGlThread must then run on
 * the GL thread before any draw: it uploads both textures, compiles and links the shaders, and
 * caches the attribute and uniform locations. On each frame, updateModelMatrix stores the scaled
 * anchor pose in modelMatrix, and draw combines it with the view and projection matrices, sets the
 * lighting and material uniforms, and renders the quad alpha-blended without writing depth.
 */
package io.syviro.sdk.ui.ar

import android.content.Context
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLUtils
import android.opengl.Matrix
import io.syviro.sdk.R
import io.syviro.support.obj.LightingParameters
import io.syviro.support.obj.VirtualObject
import io.syviro.support.obj.parse.Rect3D
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import timber.log.Timber

class ArTargetObject(
    private val context: Context
) : VirtualObject {
    /**
     * These values match the quad's extent: ±0.25 on the two axes it spans and 0 on its flat axis.
     */
    override val bounds = Rect3D(-0.25f, 0.25f, 0.0f, 0.0f, -0.25f, 0.25f)

    private var positiveTextureHandle = 0
    private var negativeTextureHandle = 0
    /**
     * Read on every draw, so the texture can switch from one frame to the next without any reload.
     */
    var isPositive = false

    // Temporary matrix allocated here to reduce number of allocations for each frame.
    private val modelMatrix = FloatArray(16)
    private val modelViewMatrix = FloatArray(16)
    private val modelViewProjectionMatrix = FloatArray(16)
    private val scaleMatrix = FloatArray(16)
    private val viewLightDirection = FloatArray(4)

    private val vertexBuffer: FloatBuffer
    private val drawListBuffer: ShortBuffer
    private val normalBuffer: FloatBuffer
    private val textureBuffer: FloatBuffer
    override var scaleFactor = 1.0f
    /**
     * These GL handles stay 0 until createOnGlThread fills them in.
     */
    private var programHandle: Int = 0
    private var a_Position: Int = 0
    private var a_Normal: Int = 0
    private var a_TexCoord: Int = 0
    private var u_ModelView: Int = 0
    private var u_ModelViewProjection: Int = 0
    private var u_Texture: Int = 0
    private var u_TextureValid: Int = 0
    private var u_LightingParameters: Int = 0
    private var u_MaterialParameters: Int = 0
    private var u_MaterialAmbientLighting: Int = 0
    private var u_MaterialDiffuseLighting: Int = 0
    private var u_MaterialSpecularLighting: Int = 0

    init {
        val halfSize = 0.25f
        // The corners in order are (-x,-z flipped): (-h,+h), (-h,-h), (+h,-h), (+h,+h) in x and z.
        val coords = floatArrayOf(
            -halfSize, 0.0f, halfSize,
            -halfSize, 0.0f, -halfSize,
            halfSize, 0.0f, -halfSize,
            halfSize, 0.0f, halfSize
        )

        // Direct buffers in native order are needed for the client-side pointers given to
        // glVertexAttribPointer; put leaves each buffer's position at its end, which draw resets.
        vertexBuffer = ByteBuffer.allocateDirect(coords.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(coords)
        // The two triangles 0-1-2 and 0-2-3 together cover the square.
        val drawOrder = shortArrayOf(0, 1, 2, 0, 2, 3)
        drawListBuffer = ByteBuffer.allocateDirect(drawOrder.size * 2)
            .order(ByteOrder.nativeOrder())
            .asShortBuffer()
            .put(drawOrder)
        // All four normals point along +y, straight up from the flat quad, so the lighting is even
        // across it.
        normalBuffer = ByteBuffer.allocateDirect(coords.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(floatArrayOf(
                0.0f, 1.0f, 0.0f,
                0.0f, 1.0f, 0.0f,
                0.0f, 1.0f, 0.0f,
                0.0f, 1.0f, 0.0f)
            )
        // Vertex k takes texture corner k, so vertex 0 maps to (0,0) and vertex 2 to (1,1), and
        // the image fills the whole quad.
        val texCoords = floatArrayOf(
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
            1.0f, 0.0f
        )
        textureBuffer = ByteBuffer.allocateDirect(texCoords.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(texCoords)
    }

    override fun createOnGlThread() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)

        val textures = IntArray(2)
        // Index 0 becomes the negative texture and index 1 the positive one.
        GLES20.glGenTextures(2, textures, 0)
        negativeTextureHandle = textures[0]
        positiveTextureHandle = textures[1]
        Timber.d("textures=[${textures.joinToString()}]")

        initTexture(negativeTextureHandle, R.drawable.ic_ar_target_negative)
        initTexture(positiveTextureHandle, R.drawable.ic_ar_target_positive)

        // A failed resource read throws here instead of linking a program that lacks a shader.
        val vertexShader = VirtualObject.readRawResource(context, R.raw.object_vertex)?.let {
            VirtualObject.compileShader(GLES20.GL_VERTEX_SHADER, it)
        } ?: throw RuntimeException("Failed to load vertex shader")

        val passthroughShader = VirtualObject.readRawResource(context, R.raw.object_fragment)?.let {
            VirtualObject.compileShader(GLES20.GL_FRAGMENT_SHADER, it)
        } ?: throw RuntimeException("Failed to load fragment shader")

        programHandle = VirtualObject.createAndLinkProgram(vertexShader, passthroughShader)
        // The locations are looked up once and cached; a uniform the shader lacks returns -1, and
        // GL ignores glUniform calls made with -1.
        u_ModelView = GLES20.glGetUniformLocation(programHandle, "u_ModelView")
        u_ModelViewProjection = GLES20.glGetUniformLocation(programHandle, "u_ModelViewProjection")
        u_Texture = GLES20.glGetUniformLocation(programHandle, "u_Texture")
        u_TextureValid = GLES20.glGetUniformLocation(programHandle, "u_TextureValid")
        u_LightingParameters = GLES20.glGetUniformLocation(programHandle, "u_LightingParameters")
        u_MaterialParameters = GLES20.glGetUniformLocation(programHandle, "u_MaterialParameters")
        u_MaterialAmbientLighting = GLES20.glGetUniformLocation(programHandle, "u_MaterialAmbientLighting")
        u_MaterialDiffuseLighting = GLES20.glGetUniformLocation(programHandle, "u_MaterialDiffuseLighting")
        u_MaterialSpecularLighting = GLES20.glGetUniformLocation(programHandle, "u_MaterialSpecularLighting")

        a_Position = GLES20.glGetAttribLocation(programHandle, "a_Position")
        a_Normal = GLES20.glGetAttribLocation(programHandle, "a_Normal")
        a_TexCoord = GLES20.glGetAttribLocation(programHandle, "a_TexCoord")
    }

    override fun destroy() {
    }

    /**
     * Updates the object's model matrix and applies scaling.
     *
     * @param anchorMatrix A 4x4 model matrix that is scaled using `scaleFactor`.
     * @param scaleFactor A separate scaling factor to apply to the `anchorMatrix`.
     */
    override fun updateModelMatrix(anchorMatrix: FloatArray, scaleFactor: Float) {
        // For example, scaleFactor 2 writes 2 into diagonal entries 0, 5 and 10; anchor × scale
        // then scales in object space before the anchor pose is applied, so the quad becomes 1
        // unit wide.
        Matrix.setIdentityM(scaleMatrix, 0)
        scaleMatrix[0] = scaleFactor
        scaleMatrix[5] = scaleFactor
        scaleMatrix[10] = scaleFactor
        Matrix.multiplyMM(modelMatrix, 0, anchorMatrix, 0, scaleMatrix, 0)
    }

    override fun draw(viewMatrix: FloatArray, projectionMatrix: FloatArray, lightingParameters: LightingParameters) {
        // The order matters: MV = view × model, then MVP = projection × MV; until
        // updateModelMatrix runs, modelMatrix still holds the zeros it was allocated with.
        Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0)
        Matrix.multiplyMM(modelViewProjectionMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)

        GLES20.glUseProgram(programHandle)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, if (isPositive) positiveTextureHandle else negativeTextureHandle)
        GLES20.glUniform1i(u_Texture, 0)
        GLES20.glUniform1i(u_TextureValid, 1)

        // The light direction goes through the same view matrix, so it lives in the same view
        // space as the model-view positions sent to the shader.
        Matrix.multiplyMV(
            viewLightDirection,
            0,
            viewMatrix,
            0,
            lightingParameters.lightDirection.array,
            0
        )
        // Normalized so the length of the direction does not change the light strength.
        VirtualObject.normalizeVec3(viewLightDirection)
        // xyz carries the normalized direction, and w carries the intensity.
        GLES20.glUniform4f(
            u_LightingParameters,
            viewLightDirection[0],
            viewLightDirection[1],
            viewLightDirection[2],
            lightingParameters.lightIntensity
        )

        GLES20.glUniform2f(u_MaterialParameters, 6f, 1f)
        GLES20.glUniform3f(u_MaterialAmbientLighting, 0.0f, 0.0f, 0.0f)
        GLES20.glUniform3f(u_MaterialDiffuseLighting, 3.5f, 3.5f, 3.5f)
        GLES20.glUniform3f(u_MaterialSpecularLighting, 1.0f, 1.0f, 1.0f)

        // Each position is reset because put in init left the buffer at its end, and GL reads from
        // the current position.
        vertexBuffer.position(0)
        normalBuffer.position(0)
        textureBuffer.position(0)
        drawListBuffer.position(0)

        // Set the attribute pointers
        GLES20.glVertexAttribPointer(a_Position, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer)
        GLES20.glVertexAttribPointer(a_Normal, 3, GLES20.GL_FLOAT, false, 0, normalBuffer)
        GLES20.glVertexAttribPointer(a_TexCoord, 2, GLES20.GL_FLOAT, false, 0, textureBuffer)

        GLES20.glUniformMatrix4fv(u_ModelView, 1, false, modelViewMatrix, 0)
        GLES20.glUniformMatrix4fv(u_ModelViewProjection, 1, false, modelViewProjectionMatrix, 0)

        GLES20.glEnableVertexAttribArray(a_Position)
        GLES20.glEnableVertexAttribArray(a_Normal)
        GLES20.glEnableVertexAttribArray(a_TexCoord)

        // Depth writes are turned off while the translucent quad draws, so it does not hide
        // objects drawn after it; the depth mask and blending are restored afterward for later
        // draws.
        GLES20.glDepthMask(false)

        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        // Six indices, which make the two triangles.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, drawListBuffer)
        GLES20.glDisable(GLES20.GL_BLEND)

        GLES20.glDepthMask(true)

        // Disabling the arrays and unbinding the texture returns the shared GL context to the
        // state other objects expect.
        GLES20.glDisableVertexAttribArray(a_Position)
        GLES20.glDisableVertexAttribArray(a_Normal)
        GLES20.glDisableVertexAttribArray(a_TexCoord)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    }

    /**
     * The caller must have generated the handle first; no texture is left bound when this returns.
     */
    private fun initTexture(handle: Int, iconResId: Int) {
        val bitmap = BitmapFactory.decodeResource(context.resources, iconResId)

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, handle)

        // A mipmapped minification filter needs glGenerateMipmap after level 0 is uploaded, or the
        // texture stays incomplete.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)

        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D)

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        // texImage2D has already copied the pixels into GL, so the bitmap can be released.
        bitmap.recycle()
    }
}
