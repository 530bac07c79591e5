/*
 * A ConstraintLayout that shows a character either as a 2D image loaded with Glide or as a 3D OBJ
 * model drawn by an ObjRenderer, with a dialogue bubble and rounded cap above it. The init block
 * inflates the layout and derives fixed sizes from the shorter screen side. setImageUrl and
 * set3dModelUrl switch the mode. Their completion handlers clear mLoading and reassign visibility,
 * so setVisibility re-applies which child is shown. As a VirtualObject, a GL render loop calls
 * createOnGlThread, updateModelMatrix and draw, and all three stop once hasGlError is set.
 */
package io.syviro.sdk.ui.widget.character

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.Matrix
import android.util.AttributeSet
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LifecycleObserver

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import io.syviro.sdk.R
import io.syviro.sdk.internal.repository.AppExecutors
import io.syviro.sdk.ui.widget.LoadingImageView
import io.syviro.sdk.ui.widget.RevealingTextView
import io.syviro.support.obj.LightingParameters
import io.syviro.support.obj.ObjExtractor
import io.syviro.support.obj.ObjRenderer
import io.syviro.support.obj.VirtualObject
import io.syviro.support.obj.parse.Rect3D

import timber.log.Timber

class CharacterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle), LifecycleObserver, VirtualObject {

    /**
     * Must be assigned before the first layout pass and before a 3D model finishes loading:
     * onLayout pushes the vertical offset into it and set3dModelUrl hands it the loaded renderer,
     * and reading a lateinit before assignment throws.
     */
    lateinit var characterRenderer: CharacterRenderer
    /**
     * Set when model creation on the GL thread throws; it turns the GL methods into no-ops until
     * destroy clears it.
     */
    var hasGlError = false
    /**
     * Invoked on the UI thread through post after a GL creation failure.
     */
    var onGlErrorListener: (() -> Unit)? = null

    /**
     * Picks which of character_2d or character_3d_container setVisibility shows.
     */
    private enum class Mode {
        TWO_D,
        THREE_D
    }

    var imageUrl: String? = null
        private set

    private var renderer: ObjRenderer? = null

    /**
     * True when the current dialogue had a leading slash; setVisibility then keeps the rounded cap
     * GONE.
     */
    private var mAltText: Boolean = false
    /**
     * Pixel size handed to Glide's override when not fullscreen; computed in setCharacterWidth.
     */
    private var mImgSize: Int = 0
    /**
     * While true, setVisibility leaves the dialogue and character children untouched; loaders
     * clear it and then reassign visibility to re-apply.
     */
    internal var mLoading: Boolean = false
    private var mode: Mode = Mode.TWO_D

    /**
     * setWidth must run before setCharacterWidth, because the latter reads getMaxWidth to derive
     * mImgSize.
     */
    init {
        View.inflate(context, R.layout.view_character, this)
        val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.CharacterView, 0, 0)
        try {
            val widthPercent = typedArray.getFloat(R.styleable.CharacterView_widthPercent, 1f)
            setWidth(widthPercent)
            val characterWidthPercent = typedArray.getFloat(R.styleable.CharacterView_characterWidthPercent, 1f)
            setCharacterWidth(characterWidthPercent)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * With a 1080x1920 display and widthPercent 0.8, sw is 1080 and maxWidth is 864. minWidth is
     * set equal to it, so the width is fixed.
     */
    private fun setWidth(widthPercent: Float) {
        // Size is based on the shorter screen side.
        val sw = resources.displayMetrics.widthPixels.coerceAtMost(resources.displayMetrics.heightPixels)
        val maxWidth = (sw * widthPercent).toInt()
        setMaxWidth(maxWidth)
        minWidth = getMaxWidth()
    }

    private fun setCharacterWidth(percent: Float) {
        // Half of the unused fraction goes to each side: percent 0.6 gives cut 0.2, guidelines at
        // 0.2 and 0.8, and mImgSize 864 * 0.6 = 518.
        val cut = (1 - percent) / 2
        val left = findViewById<Guideline>(R.id.guide_left)
        (left.layoutParams as LayoutParams).guidePercent = cut
        val right = findViewById<Guideline>(R.id.guide_right)
        (right.layoutParams as LayoutParams).guidePercent = 1 - cut
        mImgSize = (getMaxWidth() * percent).toInt()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // During a load only this container's own visibility changes.
        if (!mLoading) {
            // The bubble follows this view only when it has text. With slash-prefixed text the cap
            // stays GONE.
            if (findViewById<RevealingTextView>(R.id.dialogue).text?.isNotEmpty() == true) {
                findViewById<RevealingTextView>(R.id.dialogue).visibility = visibility
                findViewById<ImageView>(R.id.rounded_cap).visibility = when(mAltText) {
                    true -> View.GONE
                    else -> visibility
                }
            }
            // Hiding never touches the 2D image; only the 3D container is hidden below, and that
            // runs even while loading.
            if (visibility == View.VISIBLE) {
                if (mode == Mode.TWO_D) {
                    findViewById<ImageView>(R.id.character_2d).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.character_3d_container).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.character_2d).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.character_3d_container).visibility = View.VISIBLE
                }
            }
        }

        if (visibility != View.VISIBLE) {
            findViewById<FrameLayout>(R.id.character_3d_container).visibility = View.GONE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Unless fullscreen, the width is forced to exactly maxWidth, ignoring the parent's spec.
        val newWidthMeasureSpec = if (!isFullScreen) {
            MeasureSpec.makeMeasureSpec(getMaxWidth(), MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // top is this view's position in the parent, so this is the container's vertical middle in
        // parent coordinates.
        val charCenterY = top + (findViewById<FrameLayout>(R.id.character_3d_container).top
                + findViewById<FrameLayout>(R.id.character_3d_container).bottom) / 2
        Timber.d("charCenterY=%d, parent.height=%d", charCenterY, (parent as View).height)

        // Maps the parent's top to 1, its middle to 0 and its bottom to -1. For example,
        // charCenterY 500 in a 2000px parent gives 1 - 1000/2000 = 0.5.
        val offsetY = 1 - ((charCenterY * 2f) / (parent as View).height)
        characterRenderer.setOffsetScreenPixels(0f, offsetY)
    }

    /**
     * Unlike onLayout, these centres are relative to this view, not offset by its top.
     */
    fun getCharCenterY(): Int {
        return (findViewById<FrameLayout>(R.id.character_3d_container).top
                + findViewById<FrameLayout>(R.id.character_3d_container).bottom) / 2
    }

    fun getCharCenterX(): Int {
        return (findViewById<FrameLayout>(R.id.character_3d_container).left
                + findViewById<FrameLayout>(R.id.character_3d_container).right) / 2
    }

    val isDialogueRevealed: Boolean
        get() = findViewById<RevealingTextView>(R.id.dialogue).isRevealed

    fun setDialogueText(text: String?) {
        // There is nothing to reveal, so the reveal runnable fires at once. INVISIBLE keeps the
        // bubble's space.
        if (text.isNullOrEmpty()) {
            findViewById<RevealingTextView>(R.id.dialogue).text = text
            findViewById<RevealingTextView>(R.id.dialogue).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.rounded_cap).visibility = View.INVISIBLE

            val runnable = findViewById<RevealingTextView>(R.id.dialogue).onRevealedRunnable
            if (runnable != null) {
                runnable.invoke()
            }
            return
        } else if (text.startsWith("/")) {
            findViewById<RevealingTextView>(R.id.dialogue).text = text.subSequence(1, text.length)
            findViewById<RevealingTextView>(R.id.dialogue).setBackgroundResource(R.drawable.bg_dialogue_text_dark)
            findViewById<RevealingTextView>(R.id.dialogue).setTextColor(Color.WHITE)
            findViewById<ImageView>(R.id.rounded_cap).visibility = View.GONE
            mAltText = true
        } else {
            findViewById<RevealingTextView>(R.id.dialogue).text = text
            findViewById<RevealingTextView>(R.id.dialogue).setBackgroundResource(R.drawable.bg_dialogue_text)
            findViewById<RevealingTextView>(R.id.dialogue).setTextColor(Color.BLACK)
            findViewById<ImageView>(R.id.rounded_cap).visibility = View.VISIBLE
            mAltText = false
        }
        findViewById<RevealingTextView>(R.id.dialogue).visibility = View.VISIBLE
    }

    /**
     * Switches to 2D and hides the bubble until the load completes. Reassigning visibility with
     * mLoading set only hides the 3D container when this view is not visible.
     */
    fun setImageUrl(url: String, callback: LoadingImageView.Callback) {
        this.mode = Mode.TWO_D
        findViewById<RevealingTextView>(R.id.dialogue).visibility = View.GONE
        findViewById<ImageView>(R.id.rounded_cap).visibility = View.GONE

        this.mLoading = true
        this.imageUrl = url
        this.visibility = visibility
        val req: RequestBuilder<Drawable> = Glide.with(this).load(url)
        val options = RequestOptions()
        // Fullscreen fits the image inside the view; otherwise Glide sizes it to a square of
        // mImgSize on each side.
        if (isFullScreen) {
            options.fitCenter()
        } else {
            options.override(mImgSize)
        }
        req.apply(options)
                .listener(object : RequestListener<Drawable> {
                    // Both callbacks clear mLoading and reassign visibility so the right child
                    // shows, then post the callback to run later on the UI thread. Returning false
                    // lets Glide still handle the target as usual.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        mLoading = false
                        this@CharacterView.visibility = this@CharacterView.visibility
                        post(object : Runnable {
                            override fun run() {
                                callback.onImageLoaded(false)
                            }
                        })
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        mLoading = false
                        this@CharacterView.visibility = this@CharacterView.visibility
                        post(object : Runnable {
                            override fun run() {
                                callback.onImageLoaded(true)
                            }
                        })
                        return false
                    }
                })
                .into(findViewById<ImageView>(R.id.character_2d))
    }

    /**
     * The mode switches immediately. On a null renderer the previous renderer is kept and only the
     * failure is reported. The listener then clears mLoading and re-applies visibility after the
     * callback.
     */
    fun set3dModelUrl(url: String, callback: (success: Boolean) -> Unit) {
        this.mode = Mode.THREE_D

        ObjExtractor.load(context, Uri.parse(url), object : ObjExtractor.OnExtractionListener {
            override fun onExtractionFinished(renderer: ObjRenderer?) {
                if (renderer != null) {
                    this@CharacterView.renderer = renderer
                    characterRenderer.renderer = renderer
                    callback(true)
                } else {
                    callback(false)
                }
                mLoading = false
                this@CharacterView.visibility = this@CharacterView.visibility
            }
        }, AppExecutors.instance.diskIO, AppExecutors.instance.computeThread)

    }

    fun setOnDialogueRevealRunnable(runnable: () -> Unit) {
        findViewById<RevealingTextView>(R.id.dialogue).setOnRevealedRunnable(runnable)
    }

    var isFullScreen: Boolean = false
        set(isFullScreen) {
            // Returns early when unchanged, so constraints are only rebuilt on a real switch. Each
            // pass rewires both the 2D image and the 3D container.
            if (field == isFullScreen) {
                return
            }
            field = isFullScreen
            //  *FOR EACH IMAGE VIEW (2D image or 3D model)
            for (targetView in arrayOf<View>(findViewById<ImageView>(R.id.character_2d),
                    findViewById<FrameLayout>(R.id.character_3d_container))) {
                // The cast requires both targets to be direct children of this ConstraintLayout.
                val imageParams = targetView.layoutParams as ConstraintLayout.LayoutParams
                if (isFullScreen) {
                    // * Full screen: constrain to the parent on all sides
                    imageParams.topMargin = 0
                    imageParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    imageParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    imageParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    imageParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                    // * Square to rectangle should change
                    imageParams.dimensionRatio = null

                    // * Full width now!
                    maxWidth = Int.MAX_VALUE
                } else {
                    // * Non fullscreen: between the guidelines, below the rounded cap
                    imageParams.topMargin = resources.getDimensionPixelSize(R.dimen.syviro_character_top_margin)
                    imageParams.leftToLeft = R.id.guide_left
                    imageParams.rightToRight = R.id.guide_right
                    // Clearing topToTop leaves the rounded cap as the only top anchor.
                    imageParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                    imageParams.topToBottom = R.id.rounded_cap
                    imageParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                    // * Back to a square
                    imageParams.dimensionRatio = "1:1"

                    // * Original width
                    maxWidth = minWidth
                }
                targetView.requestLayout()
            }
            requestLayout()
        }

    /**
     * Methods used for 3D model rendering.
     */

    override var scaleFactor: Float = 1f
    /**
     * Scratch matrix reused on every frame; it holds the copied anchor matrix plus the upward
     * translation.
     */
    private val arModelMatrix = FloatArray(16)
    /**
     * The box is centred on x, spans from 0 up to the view height on y and has zero depth. It
     * comes from the pixel size converted with the screen dpi.
     */
    override val bounds: Rect3D
        get() {
            // Convert width and height in pixels to meters.
            return Rect3D(
                    -VirtualObject.pixelsToMeters(width, resources.displayMetrics.xdpi) / 2.0f,
                    VirtualObject.pixelsToMeters(width, resources.displayMetrics.xdpi) / 2.0f,
                    0.0f,
                    VirtualObject.pixelsToMeters(height, resources.displayMetrics.ydpi),
                    0.0f,
                    0.0f
            )
        }

    /**
     * Any throwable sets hasGlError and posts the listener to the UI thread, so later GL calls
     * return immediately.
     */
    override fun createOnGlThread() {
        if (hasGlError) {
            return
        }
        try {
            renderer?.createOnGlThread()
        } catch (e: Throwable) {
            hasGlError = true
            Timber.e(e, "Error creating model on GL thread")
            post(object : Runnable {
                override fun run() {
                    if (onGlErrorListener != null) {
                        onGlErrorListener!!.invoke()
                    }
                }
            })
        }
    }

    /**
     * The scaleFactor parameter shadows the property. The model's largest extent is scaled to fit
     * the smaller side of the 3D container. For a 0.05 x 0.08 m container, a largest model extent
     * of 2 and scaleFactor 1, calculatedScaleFactor is 0.025. The model is then lifted by widthY *
     * 0.025 / 2.
     */
    override fun updateModelMatrix(anchorMatrix: FloatArray, scaleFactor: Float) {
        if (hasGlError) {
            return
        }
        renderer?.let {
            val modelWidthInMeters = VirtualObject.pixelsToMeters(findViewById<FrameLayout>(R.id.character_3d_container).width, resources.displayMetrics.xdpi)
            val modelHeightInMeters = VirtualObject.pixelsToMeters(findViewById<FrameLayout>(R.id.character_3d_container).height, resources.displayMetrics.ydpi)

            val maxDimenInModel = maxOf(
                    it.bounds.widthX,
                    it.bounds.widthY,
                    it.bounds.widthZ
            )
            val maxDimenInMeters = minOf(
                    modelWidthInMeters,
                    modelHeightInMeters
            )
            val calculatedScaleFactor = scaleFactor * maxDimenInMeters / maxDimenInModel

            System.arraycopy(anchorMatrix, 0, arModelMatrix, 0, 16)
            Matrix.translateM(arModelMatrix, 0, 0f, (it.bounds.widthY * calculatedScaleFactor) / 2f, 0f)
            it.updateModelMatrix(arModelMatrix, calculatedScaleFactor)
        }
    }

    override fun draw(viewMatrix: FloatArray, projectionMatrix: FloatArray, lightingParameters: LightingParameters) {
        if (hasGlError) {
            return
        }
        renderer?.draw(viewMatrix, projectionMatrix, lightingParameters)
    }

    /**
     * Only clears the error flag, so a later createOnGlThread can try again.
     */
    override fun destroy() {
        hasGlError = false
    }

    /**
     * A pinch multiplies the renderer's scale, clamped to 0.1..500: 400 * 1.5 = 600 becomes 500.
     * Returning true makes the detector measure each step from the previous event. Without a
     * renderer the gesture is still consumed.
     */
    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            renderer?.also {
                var newScale = Math.max(0.1f, Math.min(it.scaleFactor * detector.scaleFactor, 500.0f))
                it.scaleFactor = newScale
            }
            return true
        }
    }

    /**
     * Nothing in this class feeds it touch events; callers obtain it through
     * getScaleGestureDetector.
     */
    private val scaleGestureDetector = ScaleGestureDetector(context, scaleListener)
    fun getScaleGestureDetector(): ScaleGestureDetector {
        return scaleGestureDetector
    }
}
