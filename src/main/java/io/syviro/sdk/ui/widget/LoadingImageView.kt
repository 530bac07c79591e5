package io.syviro.sdk.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import io.syviro.sdk.R
import io.syviro.sdk.internal.util.transformations.RoundedCornersTransformation
import io.syviro.sdk.util.ImageUtils

import kotlin.math.min

/**
 * [ImageView] that can load itself from a url, via [.loadUrl].
 */
class LoadingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Callback interface which is notified when the imageview has finished loading.
     */
    interface Callback {
        /**
         * Called when an image has been loaded
         *
         * @param success indicates if the the image has been loaded successfully
         */
        fun onImageLoaded(success: Boolean)
    }

    var url: String? = null
        private set

    private var mCircleCrop = false
    private var mCornerRadius = 0
    private var mTrim = false
    private var mAspect = 0f
    private var mShouldScale = false

    // Keep track of which callbacks are still alive
    private val callbackSet: MutableSet<CallbackImpl> = HashSet()

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LoadingImageView,
            0,
            0
        )
        try {
            mCircleCrop = typedArray.getBoolean(R.styleable.LoadingImageView_circleCrop, false)
            mCornerRadius =
                typedArray.getDimensionPixelSize(R.styleable.LoadingImageView_cornerRadius, 0)
            mTrim = typedArray.getBoolean(R.styleable.LoadingImageView_trim, false)
            // NaN is the default and means no aspect ratio, which leaves onMeasure's result
            // unchanged.
            mAspect = typedArray.getFloat(R.styleable.LoadingImageView_aspectRatio, java.lang.Float.NaN)
        } finally {
            typedArray.recycle()
        }

        // Scaling has no styled attribute and always starts enabled.
        mShouldScale = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Float.compareTo treats NaN as equal to NaN, so this is true only when an aspect ratio
        // was given; a plain != against NaN would always be true.
        if (mAspect.compareTo(Float.NaN) != 0) {
            // Height follows width divided by the aspect ratio, e.g. a width of 300 with ratio 1.5
            // gives 200.
            setMeasuredDimension(measuredWidth, Math.round(measuredWidth / mAspect))
        }
    }

    /**
     * @param circleCrop true if the image should be cropped to a circle or false otherwise.
     */
    fun setCircleCrop(circleCrop: Boolean) {
        // The setters only store the value; it applies on the next loadUrl or setImageBitmap, not
        // to the image already shown.
        if (mCircleCrop == circleCrop) {
            return
        }
        mCircleCrop = circleCrop
    }

    /**
     * Sets the corner radius from a dimension resource; 0 removes the corner radius.
     */
    fun setCornerRadiusResource(cornerRadiusResource: Int) {
        // Resource id 0 is not looked up and means no corner radius.
        val newCornerRadius = if (cornerRadiusResource == 0) 0 else context.resources
            .getDimensionPixelSize(cornerRadiusResource)
        if (mCornerRadius == newCornerRadius) {
            return
        }
        mCornerRadius = newCornerRadius
    }

    /**
     * @param trim whether to trim the image to the non-transparent area of the bitmap or not
     */
    fun setTrim(trim: Boolean) {
        if (mTrim == trim) {
            return
        }
        mTrim = trim
    }

    /**
     * Set whether the image should be scaled down to fit within the view's bounds. The default is true.
     *
     * @param shouldScale set to true to scale the image to fit or false to leave it as is.
     */
    fun setShouldScale(shouldScale: Boolean) {
        mShouldScale = shouldScale
    }

    override fun setImageBitmap(bitmap: Bitmap) {
        Log.d(
            TAG,
            "setImageBitmap(${bitmap.width}x${bitmap.height}) r = $mCornerRadius view = ${this.width}x${this.height}"
        )

        var finalBitmap = bitmap

        // Trimming runs first so rounding applies to the trimmed bounds.
        if (mTrim) {
            finalBitmap = ImageUtils.trimBitmap(bitmap)
        }
        // Circle crop takes precedence over the corner radius, matching loadUrl.
        if (mCircleCrop) {
            // Make sure we crop to the min size of the image dimensions. Otherwise we could miss
            // the top or bottom of the image.
            val size = min(finalBitmap.width, finalBitmap.height)
            // The radius is the shorter side, e.g. 200x100 gives 100. A null result keeps the
            // unrounded bitmap.
            finalBitmap = ImageUtils.getRoundedCornerBitmap(finalBitmap, size) ?: finalBitmap
        } else if (mCornerRadius > 0) {
            finalBitmap = ImageUtils.getRoundedCornerBitmap(finalBitmap, mCornerRadius)
                ?: finalBitmap
        }

        super.setImageBitmap(finalBitmap)
    }

    /**
     * See [.loadUrl].  This method variant allows you to pass a Kotlin lambda as callback.
     */
    fun loadUrl(url: String, errorDrawable: Int = 0, placeholder: Int = 0, callback: ((Boolean)->Unit)?) {
        // A null lambda stays null, so no callback is posted.
        loadUrl(url, errorDrawable, placeholder, if (callback == null) null else object : Callback {
            override fun onImageLoaded(success: Boolean) {
                callback.invoke(success)
            }
        })
    }

    /**
     * Kicks off the loading of the image from the given URL with Glide.
     *
     * @param url              The name of the image to get from Glide
     * @param errorDrawable    Drawable to use if we had any problem loading the url.
     * @param placeholder      Drawable to show while the image is loading.
     * @param callback if not null, this callback will be notified when this widget has finished
     * loading.
     */
    fun loadUrl(url: String, errorDrawable: Int = 0, placeholder: Int = 0, callback: Callback? = null) {
        // Stored before the request, so it holds the last requested URL whether or not it loads.
        this.url = url
        // Use the view's size if it has been laid out, otherwise the size from its layout
        // params (0 for wrap_content and match_parent).
        val imageViewLayoutParams = layoutParams
        val width: Int = if (this@LoadingImageView.width > 0) {
            this@LoadingImageView.width
        } else {
            getLayoutDimension(imageViewLayoutParams.width)
        }
        val height: Int = if (this@LoadingImageView.height > 0) {
            this@LoadingImageView.height
        } else {
            getLayoutDimension(imageViewLayoutParams.height)
        }
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context).load(url)
        val requestOptions = RequestOptions().fitCenter()
        // An override is used only when at least one dimension is known; otherwise Glide sizes
        // from the view.
        if (mShouldScale && (width != 0 || height != 0)) {
            requestOptions.override(width, height)
        }
        if (errorDrawable != 0) {
            requestOptions.error(errorDrawable)
        }
        if (placeholder != 0) {
            requestOptions.placeholder(placeholder)
        }
        // Same precedence as setImageBitmap: circle crop wins over the corner radius.
        if (mCircleCrop) {
            requestOptions.circleCrop()
        } else if (mCornerRadius > 0) {
            requestOptions.transform(RoundedCornersTransformation(mCornerRadius))
        }
        requestBuilder.apply(requestOptions)
        val callbackImpl = CallbackImpl(callback)
        // Glide cancels any earlier request on this view, so its listeners will never report.
        callbackSet.clear()
        // The listener stays in the set until Glide reports success or failure, or a newer load
        // replaces it.
        callbackSet.add(callbackImpl)
        requestBuilder.listener(callbackImpl)
        requestBuilder.into(this)
    }

    /**
     * Returns `specSize`, or 0 if it equals -2 or -1 (wrap_content & match_parent
     * respectively).
     *
     * @param specSize the android:layout_height or android:layout_width value in
     * pixels or -2 (wrap content) or -1 (match parent)
     */
    private fun getLayoutDimension(specSize: Int): Int {
        // Both special values map to 0, which loadUrl treats as an unknown size.
        if (specSize == ViewGroup.LayoutParams.WRAP_CONTENT ||
            specSize == ViewGroup.LayoutParams.MATCH_PARENT
        ) {
            return 0
        }
        return specSize
    }

    private inner class CallbackImpl(private val mCallback: Callback?) :
        RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            onImageLoaded(true)
            // Returning false lets Glide still set the resource into the view.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            onImageLoaded(false)
            // Returning false lets Glide still show the error drawable.
            return false
        }

        private fun onImageLoaded(success: Boolean) {
            // Removed before the callback is posted, so the set holds only loads still pending.
            callbackSet.remove(this)
            if (mCallback != null) {
                // Deliver the result through the view's message queue.
                post(Runnable { mCallback.onImageLoaded(success) })
            }
        }
    }

    companion object {
        private var TAG = "LoadingImgView"
    }
}
