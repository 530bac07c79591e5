/*
 * Defers an image load until an ImageView has been laid out. registerPendingLoad stores the
 * request in a map shared by all views and subscribes this singleton to the view's layout changes.
 * Each later layout change of a view that still has a stored request passes that request to
 * loadImage. clearPendingLoad drops the request, so later layouts of that view start no load.
 */
package com.syviro.metaverse.ui.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl

internal object ImgixLoader : View.OnLayoutChangeListener {

    /**
     * Keyed by view; registering the same view twice keeps only the newer request.
     */
    private val viewMap = HashMap<ImageView, Model>()

    fun registerPendingLoad(
        view: ImageView,
        srcUrl: ImgixUrl,
        circleCrop: Boolean,
        fallbackDrawable: Drawable?,
        errorDrawable: Drawable?,
        placeholderDrawable: Drawable?
    ) {
        viewMap[view] = Model(srcUrl, circleCrop, fallbackDrawable, errorDrawable, placeholderDrawable)
        view.addOnLayoutChangeListener(this)
    }

    fun clearPendingLoad(view: ImageView) {
        viewMap.remove(view)
    }

    /**
     * Fires on each layout the view reports, not only the first, so the request is loaded again
     * each time until it is cleared.
     */
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        (v as? ImageView)?.let { view ->
            viewMap[view]?.let { model ->
                loadImage(view, model.imgixUrl, model.circleCrop, model.fallbackDrawable, model.errorDrawable, model.placeholderDrawable)
            }
        }
    }

    private class Model(
        val imgixUrl: ImgixUrl,
        val circleCrop: Boolean,
        val fallbackDrawable: Drawable?,
        val errorDrawable: Drawable?,
        val placeholderDrawable: Drawable?
    )
}
