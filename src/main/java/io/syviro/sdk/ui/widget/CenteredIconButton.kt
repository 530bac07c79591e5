package io.syviro.sdk.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

/**
 * Button that centres its start icon together with its text, instead of pinning the icon to the
 * start edge.
 */
class CenteredIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val icon = compoundDrawablesRelative[0] ?: return
        val contentWidth = icon.intrinsicWidth + compoundDrawablePadding + paint.measureText(text.toString())
        val sidePadding = ((width - contentWidth) / 2).toInt().coerceAtLeast(0)
        if (sidePadding != paddingStart || sidePadding != paddingEnd) {
            setPaddingRelative(sidePadding, paddingTop, sidePadding, paddingBottom)
        }
    }
}
