package com.syviro.metaverse.ui.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl

@BindingAdapter("goneIf")
fun goneIf(view: View, gone: Boolean) {
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * Loads [url] sized to the view. A view that has no size yet gets its load registered with
 * [ImgixLoader], which runs it again once the view is laid out. A null url shows the fallback.
 */
@BindingAdapter(value = ["imageUrl", "circleCrop", "fallback", "error", "placeholder"], requireAll = false)
fun loadImage(
    view: ImageView,
    url: ImgixUrl?,
    circleCrop: Boolean,
    fallbackDrawable: Drawable?,
    errorDrawable: Drawable?,
    placeholderDrawable: Drawable?
) {
    if (url != null && (view.width == 0 || view.height == 0)) {
        ImgixLoader.registerPendingLoad(view, url, circleCrop, fallbackDrawable, errorDrawable, placeholderDrawable)
        return
    }
    ImgixLoader.clearPendingLoad(view)

    var options = RequestOptions()
        .fallback(fallbackDrawable)
        .error(errorDrawable)
        .placeholder(placeholderDrawable)
    if (circleCrop) {
        options = options.transform(NoScaleCircleCrop())
    }
    Glide.with(view)
        .load(url?.build()?.width(view.width)?.height(view.height)?.build())
        .apply(options)
        .into(view)
}

@BindingAdapter("navigationOnClick")
fun setNavigationOnClick(toolbar: Toolbar, listener: View.OnClickListener?) {
    toolbar.setNavigationOnClickListener(listener)
}

@BindingAdapter("animation")
fun setAnimation(view: View, animation: Animation?) {
    if (animation == null) view.clearAnimation() else view.startAnimation(animation)
}

/**
 * Swaps the listener: the one bound before is removed, so a rebind never leaves two listening.
 */
@BindingAdapter("onTabSelected")
fun setOnTabSelected(
    tabLayout: TabLayout,
    oldListener: TabLayout.OnTabSelectedListener?,
    newListener: TabLayout.OnTabSelectedListener?
) {
    oldListener?.let { tabLayout.removeOnTabSelectedListener(it) }
    newListener?.let { tabLayout.addOnTabSelectedListener(it) }
}

@BindingAdapter("htmlText")
fun setHtmlText(textView: TextView, html: String?) {
    textView.text = html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
}
