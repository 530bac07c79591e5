/*
 * Draws an OBJ mesh textured with either a streaming video or a still image inside an OpenGL ES
 * 2.0 scene. The init block picks the source. A video URL builds an ExoPlayer that decodes into a
 * SurfaceTexture tied to an external OES texture. Otherwise Glide loads the image URL into a
 * Bitmap that is uploaded as a mipmapped 2D texture. createOnGlThread builds the texture, shader
 * program and vertex/index buffers once a source exists, and draw keeps calling it until it
 * succeeds before latching video frames, setting matrix and lighting uniforms and drawing indexed
 * triangles. isLoading reflects player and image callbacks, and destroy releases the player and
 * its surfaces.
 */
package io.syviro.sdk.ui.scene.video360

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLUtils
import android.opengl.Matrix
import android.view.Surface

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import io.syviro.sdk.R
import io.syviro.sdk.ui.ar.arcore.rendering.ShaderUtil
import io.syviro.support.obj.LightingParameters
import io.syviro.support.obj.VirtualObject
import io.syviro.support.obj.VirtualObject.Companion.compileShader
import io.syviro.support.obj.VirtualObject.Companion.createAndLinkProgram
import io.syviro.support.obj.VirtualObject.Companion.normalizeVec3
import io.syviro.support.obj.VirtualObject.Companion.readRawResource
import io.syviro.support.obj.parse.model.Obj
import io.syviro.support.obj.parse.kotlin.ObjData
import io.syviro.support.obj.parse.Rect3D

import timber.log.Timber

/**
 * At least one of videoUrl or imageUrl must be non-empty, otherwise construction throws; when both
 * are given the video is used and the image is ignored.
 */
class MediaPlayerMtl(
    private val context: Context,
    private val obj: Obj,
    videoUrl: String? = null,
    imageUrl: String? = null
) : VirtualObject {
    private val vertexShaderResId: Int =
        R.raw.portal_vertex
    /**
     * Read only inside createOnGlThread, after init has fixed whether exoPlayer exists, so the
     * shader always matches the texture target bound in draw.
     */
    private val fragmentShaderResId: Int
        get() = if (exoPlayer == null) {
            R.raw.portal_frag_photo
        } else {
            R.raw.portal_frag_video
        }
    /**
     * Zero means the program has not been built yet; draw uses this as its signal to retry
     * createOnGlThread.
     */
    private var programHandle = 0
    private var u_ModelView = 0
    private var u_ModelViewProjection = 0
    private var u_Texture = 0
    private var u_LightingParameters = 0
    private var a_Position = 0
    private var a_TexCoord = 0

    /**
     * Indices are shorts, so vertex indices must stay within 0..65535.
     */
    private val indices =
        ObjData.convertToShortBuffer(
            ObjData.getFaceVertexIndices(obj)
        )
    /**
     * Stays zero until createOnGlThread runs; draw never reaches glDrawElements before then
     * because it returns while programHandle is zero.
     */
    private var indexCount = 0
    /**
     * Both ids come from _buffers, which holds zeros until glGenBuffers fills it in
     * createOnGlThread.
     */
    private val vertexBufferId: Int
        get() = _buffers[0]
    private val indexBufferId: Int
        get() = _buffers[1]
    /**
     * Byte offsets inside the single vertex buffer: positions start at 0 and texture coordinates
     * follow right after them.
     */
    private var verticesBaseAddress = 0
    private var texCoordsBaseAddress = 0
    private val _buffers = IntArray(2)

    private val vertices =
        ObjData.getVertices(obj)
    private val texCoords =
        ObjData.getTexCoords(obj)
    private val normals =
        ObjData.getNormals(obj)

    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    /**
     * Written by the frame-available callback, which may run on another thread; updateSurface is
     * only touched under the lock on this object.
     */
    private var updateSurface = false
    private var loadedFirstFrame = false

    /**
     * One texture name, bound to GL_TEXTURE_EXTERNAL_OES for video or GL_TEXTURE_2D for the image.
     */
    private val textures = IntArray(1)
    /**
     * Scratch matrices reused on every call and fully overwritten each time, so no state carries
     * over between frames.
     */
    private val scaleMatrix = FloatArray(16)
    private val modelMatrix = FloatArray(16)
    private val modelViewMatrix = FloatArray(16)
    private val modelViewProjectionMatrix = FloatArray(16)
    /**
     * Four floats because Matrix.multiplyMV produces a vec4; only the first three are normalized
     * and sent as the light direction.
     */
    private val viewLightDirection = FloatArray(4)

    /**
     * Starts true so observers see loading until the player reports otherwise, the first video
     * frame arrives, or the image request finishes.
     */
    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = true
    }
    val isLoading: LiveData<Boolean> = _isLoading

    private val exoPlayerEventListener = object : Player.DefaultEventListener() {
        override fun onPlayerError(error: ExoPlaybackException) {
            Timber.e(error, "Error in exo player")
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            _isLoading.value = isLoading
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Timber.i("Player state changed: playWhenReady=%s, playbackState: %d", playWhenReady, playbackState)
        }
    }

    /**
     * On success the stored bitmap lets the next createOnGlThread call proceed; on either outcome
     * loading is cleared.
     */
    private val bitmapSimpleTarget = object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            _isLoading.value = false
            bitmap = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            _isLoading.value = false
            Timber.e("Failed to load image")
        }
    }

    private var exoPlayer: SimpleExoPlayer? = null

    private var bitmap: Bitmap? = null

    /**
     * Throws instead of returning null when the Obj cannot supply bounds.
     */
    override val bounds: Rect3D get() {
        val rect3D = obj.getBounds()
        return rect3D ?: throw IllegalStateException("Obj bounds must be non-null")
    }

    override var scaleFactor = 1.0f

    /**
     * The effective scale is the product of both factors, for example 2.0 × 0.5 = 1.0. The model
     * matrix is anchor × scale, so scaling happens in object space before the anchor transform.
     */
    override fun updateModelMatrix(anchorMatrix: FloatArray, scaleFactor: Float) {
        Matrix.setIdentityM(scaleMatrix, 0)
        val scale = this.scaleFactor * scaleFactor
        scaleMatrix[0] = scale
        scaleMatrix[5] = scale
        scaleMatrix[10] = scale
        Matrix.multiplyMM(modelMatrix, 0, anchorMatrix, 0, scaleMatrix, 0)
    }

    override fun createOnGlThread() {
        // While the image is still loading there is nothing to upload; returning here leaves
        // programHandle at zero, so draw tries again on the next frame.
        if (exoPlayer == null && bitmap == null) {
            return
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glGenTextures(textures.size, textures, 0)
        if (exoPlayer != null) {
            Timber.d("Binding oes texture")
            // SurfaceTexture frames can only be sampled through an external OES texture, which has
            // no mipmaps, so the filters are limited to nearest or linear.
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_NEAREST
            )
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR
            )
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE
            )
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE
            )
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        } else {
            Timber.d("Binding bitmap")
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
            GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR_MIPMAP_LINEAR
            )
            GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR
            )
            // Uploads level 0 and then builds the mipmap chain; without it the
            // LINEAR_MIPMAP_LINEAR minification filter would leave the texture incomplete.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            // The pixels now live in GL memory, so the Glide request is cleared.
            Glide.with(context).clear(bitmapSimpleTarget)
        }

        // A missing shader resource throws here, before any program state is set.
        val vertexShaderCode = readRawResource(context, vertexShaderResId)
                ?: throw RuntimeException("Failed to load vertex shader")
        val vertexShader: Int = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode)
        val fragmentShaderCode = readRawResource(context, fragmentShaderResId)
                ?: throw RuntimeException("Failed to load fragment shader")
        val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode)

        programHandle = createAndLinkProgram(vertexShader, fragmentShader)
        ShaderUtil.checkGLError(TAG, "Create program")

        if (exoPlayer != null) {
            // The SurfaceTexture feeds decoded frames into textures[0]. Its listener may fire off
            // the GL thread, so it posts the LiveData value and sets the flags under the lock.
            val surfaceTexture = SurfaceTexture(textures[0])
            surfaceTexture.setOnFrameAvailableListener {
                _isLoading.postValue(false)

                synchronized(this@MediaPlayerMtl) {
                    loadedFirstFrame = true
                    updateSurface = true
                }
            }
            val surface = Surface(surfaceTexture)
            this.surface = surface
            exoPlayer?.setVideoSurface(surface)
            this.surfaceTexture = surfaceTexture
        }

        // Locations are looked up by name; a name the linked shader lacks yields -1, which GL
        // ignores when setting uniforms.
        u_ModelView = GLES20.glGetUniformLocation(programHandle, "u_ModelView")
        u_ModelViewProjection = GLES20.glGetUniformLocation(programHandle, "u_ModelViewProjection")
        a_Position = GLES20.glGetAttribLocation(programHandle, "a_Position")
        a_TexCoord = GLES20.glGetAttribLocation(programHandle, "a_TexCoord")
        u_Texture = GLES20.glGetUniformLocation(programHandle, "u_Texture")
        u_LightingParameters = GLES20.glGetUniformLocation(programHandle, "u_LightingParameters")

        // Load vertex VBO.
        GLES20.glGenBuffers(_buffers.size, _buffers, 0)
        verticesBaseAddress = 0
        // Offsets are float counts × 4 bytes. For example, 300 position floats put texture
        // coordinates at byte 1200, and 200 texture floats make totalBytes 2000.
        texCoordsBaseAddress = verticesBaseAddress + 4 * vertices.limit()
        val totalBytes = texCoordsBaseAddress + 4 * texCoords.limit()

        // Rewinds the buffers so glBufferSubData reads each one from its start.
        vertices.position(0)
        texCoords.position(0)
        normals.position(0)

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId)
        // Allocates the full size first with no data, then fills the two ranges separately.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, totalBytes, null, GLES20.GL_STATIC_DRAW)
        GLES20.glBufferSubData(
            GLES20.GL_ARRAY_BUFFER,
            verticesBaseAddress,
            4 * vertices.limit(),
            vertices
        )
        GLES20.glBufferSubData(
            GLES20.GL_ARRAY_BUFFER,
            texCoordsBaseAddress,
            4 * texCoords.limit(),
            texCoords
        )
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)

        // Load index VBO.
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBufferId)
        // Counts shorts, so the byte size passed below is 2 × indexCount.
        indexCount = indices.limit()
        GLES20.glBufferData(
            GLES20.GL_ELEMENT_ARRAY_BUFFER, 2 * indexCount, indices, GLES20.GL_STATIC_DRAW
        )
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0)
    }

    override fun draw(
            viewMatrix: FloatArray,
            projectionMatrix: FloatArray,
            lightingParameters: LightingParameters
    ) {
        // Lazy setup on the GL thread; it keeps failing silently until a video player or a loaded
        // bitmap exists.
        if (programHandle == 0) {
            createOnGlThread()
            if (programHandle == 0) {
                return
            }
        }

        if (exoPlayer != null) {
            // Skips drawing until the decoder has delivered a frame, so an empty external texture
            // is never sampled.
            if (!loadedFirstFrame) {
                return
            }

            // Guards updateSurface, which onFrameAvailable sets from another thread.
            synchronized(this) {
                // If new video data has arrived, update the texture.
                if (updateSurface) {
                    surfaceTexture?.updateTexImage()
                    updateSurface = false
                }
            }
        }

        // MV = view × model and MVP = projection × MV; the shader receives both.
        Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0)
        Matrix.multiplyMM(modelViewProjectionMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)

        GLES20.glUseProgram(programHandle)
        GLES20.glUniformMatrix4fv(u_ModelView, 1, false, modelViewMatrix, 0)
        GLES20.glUniformMatrix4fv(u_ModelViewProjection, 1, false, modelViewProjectionMatrix, 0)

        // Moves the light direction into view space, matching the model-view space the shader
        // works in; light intensity goes in the fourth component.
        Matrix.multiplyMV(
            viewLightDirection,
            0,
            viewMatrix,
            0,
            lightingParameters.getLightDirection().array,
            0
        )
        normalizeVec3(viewLightDirection)
        GLES20.glUniform4f(
            u_LightingParameters,
            viewLightDirection[0],
            viewLightDirection[1],
            viewLightDirection[2],
            lightingParameters.getLightIntensity()
        )

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        if (exoPlayer != null) {
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
        }
        GLES20.glUniform1i(u_Texture, 0)

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId)
        // Offsets into the bound VBO with tightly packed data (stride 0): three floats per
        // position and two per texture coordinate.
        GLES20.glVertexAttribPointer(a_Position, 3, GLES20.GL_FLOAT, false, 0, verticesBaseAddress)
        GLES20.glVertexAttribPointer(a_TexCoord, 2, GLES20.GL_FLOAT, false, 0, texCoordsBaseAddress)
        // Each attribute pointer keeps the buffer that was bound when it was set, so unbinding the
        // array buffer here does not affect the draw.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES20.glEnableVertexAttribArray(a_Position)
        GLES20.glEnableVertexAttribArray(a_TexCoord)

        // Draw.
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBufferId)
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, 0)
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0)
        GLES20.glDisableVertexAttribArray(a_Position)
        GLES20.glDisableVertexAttribArray(a_TexCoord)

        // Both targets are unbound because either one may have been bound above.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    }

    /**
     * Releases the player first so it stops rendering into the surface, then releases the surface
     * and its SurfaceTexture.
     */
    override fun destroy() {
        exoPlayer?.release()
        surface?.release()
        surfaceTexture?.release()
    }

    companion object {
        private const val TAG = "MedialPlayerMtl"

        /**
         * Builds the name used in the player's user agent, falling back to a fixed label when the
         * package lookup fails.
         */
        private fun getApplicationLabel(context: Context): String {
            val pm = context.packageManager
            var appInfo: ApplicationInfo? = null
            try {
                appInfo = pm.getApplicationInfo(
                        context.applicationInfo.packageName,
                        0
                )
            } catch (e: PackageManager.NameNotFoundException) {
            }

            // The fixed label is also used when the package manager returns no label.
            return (if (appInfo != null) pm.getApplicationLabel(appInfo) else "MetaverseSdk")?.toString()
                    ?: "MetaverseSdk"
        }
    }

    /**
     * Sits after every property initializer, so the player listener and Glide target already exist
     * when they are used here.
     */
    init {
        Timber.d("videoUrl=%s", videoUrl)
        Timber.d("imageUrl=%s", imageUrl)
        // Video takes precedence, and bitmap stays null so createOnGlThread takes the OES path.
        if (!videoUrl.isNullOrEmpty()) {
            val bandwidthMeter = DefaultBandwidthMeter()
            val dataSourceFactory = DefaultDataSourceFactory(
                    context,
                    Util.getUserAgent(context, getApplicationLabel(context)),
                    bandwidthMeter
            )

            val videoSource: MediaSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoUrl))
            val trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory(bandwidthMeter))
            // playWhenReady set to true starts playback as soon as the source is prepared.
            exoPlayer = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(context, trackSelector).apply {
                addListener(exoPlayerEventListener)
                playWhenReady = true
                prepare(videoSource)
            }
            bitmap = null
        } else if (!imageUrl.isNullOrEmpty()) {
            // Asynchronous; bitmap stays null until the target's success callback runs.
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(bitmapSimpleTarget)
        } else {
            // Neither source is usable, so the object cannot render anything.
            throw IllegalArgumentException("Missing either videoUrl or imageUrl")
        }
    }
}
