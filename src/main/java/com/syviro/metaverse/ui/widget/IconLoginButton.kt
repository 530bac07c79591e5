/*
 * A login button that inflates its own icon-and-title layout and fills both parts from the
 * IconLoginButton styled attributes, with LoginIconButton as the default style. The lazy lookups
 * only find their views once the inflate call in init has run, so that call must come before any
 * access to them.
 */
package com.syviro.metaverse.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getStringOrThrow
import com.syviro.metaverse.R

class IconLoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleRes: Int = R.style.LoginIconButton)
    : ConstraintLayout(context, attrs, defStyleRes) {

    private val iconView: ImageView by lazy { findViewById(R.id.icon) }
    private val titleView: TextView by lazy { findViewById(R.id.title) }

    init {
        inflate(context, R.layout.view_icon_login_button, this)
        // Attributes missing from the XML come from defStyleRes; a missing title makes
        // getStringOrThrow throw, but the icon may be left out.
        context.theme.obtainStyledAttributes(attrs, R.styleable.IconLoginButton, 0, defStyleRes)
                .apply {
                    iconView.setImageDrawable(getDrawableCompat(R.styleable.IconLoginButton_icon))
                    titleView.text = getStringOrThrow(R.styleable.IconLoginButton_title)
                    // The array goes back to a shared pool, so it must not be read after this
                    // call.
                    recycle()
                }
    }

    /**
     * A missing attribute yields resource id 0, which maps to null instead of a failed lookup; the
     * drawable is resolved with no theme.
     */
    private fun TypedArray.getDrawableCompat(@StyleableRes idx: Int): Drawable? =
            getResourceId(idx, 0).let { resId ->
                if (resId == 0) {
                    null
                } else {
                    ResourcesCompat.getDrawable(resources, resId, null)
                }
            }
}
