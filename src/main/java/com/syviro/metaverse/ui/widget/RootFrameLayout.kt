/*
 * A root layout that takes the system window insets for itself and republishes them as LiveData,
 * so observers can apply the padding they need. The older fitSystemWindows path and
 * onApplyWindowInsets both write the same value.
 */
package com.syviro.metaverse.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class RootFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val _systemWindowInsets = MediatorLiveData<Rect>()
    val systemWindowInsets: LiveData<Rect>
        get() = _systemWindowInsets

    override fun fitSystemWindows(insets: Rect): Boolean {
        // Returning true marks the insets as handled here.
        _systemWindowInsets.value = insets
        return true
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        _systemWindowInsets.value = Rect(insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom)
        // Children get consumed insets, so systemWindowInsets is the only way they learn the real
        // values.
        return insets.consumeSystemWindowInsets()
    }
}
