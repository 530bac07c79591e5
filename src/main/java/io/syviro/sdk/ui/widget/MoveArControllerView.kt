/*
 * Provides a clickable toggle with an icon and a label that switches a move mode on and off. Each
 * click flips the private flag through setInMoveMode, which swaps the icon and shows or hides the
 * label. It calls onEnterMoveMode or onExitMoveMode only when the value actually changes.
 */
package io.syviro.sdk.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import io.syviro.sdk.R

/**
 * Toggle for move mode.
 *
 * Click to switch between entering and exiting move mode; [onEnterMoveMode] and [onExitMoveMode] are invoked
 * when the mode changes.
 */
class MoveArControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Starts false; only setInMoveMode changes it.
     */
    private var isInMoveMode = false

    /**
     * Invoked after the icon and label are updated; null means no callback runs.
     */
    var onEnterMoveMode: (() -> Unit)? = null
    var onExitMoveMode: (() -> Unit)? = null

    init {
        inflate(context, R.layout.widget_move_ar_controller, this)
        orientation = HORIZONTAL
        background = ResourcesCompat.getDrawable(resources, R.drawable.bg_response_button, null)
        gravity = Gravity.CENTER_VERTICAL
        layoutTransition = LayoutTransition()
        isClickable = true
        isFocusable = true
        setOnClickListener {
            setInMoveMode(!this.isInMoveMode)
        }
    }

    fun isInMoveMode(): Boolean {
        return isInMoveMode
    }

    /**
     * Callable from code as well as by click; the views are updated even when value is unchanged,
     * but callbacks fire only on a change, e.g. setInMoveMode(true) twice calls onEnterMoveMode
     * once.
     */
    fun setInMoveMode(value: Boolean) {
        val changed = this.isInMoveMode != value
        this.isInMoveMode = value
        if (value) {
            findViewById<ImageView>(R.id.move_ar_controller_icon)
                    .setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_close_white_24dp, null))
            // In move mode only the close icon stays, and the label is removed from layout.
            findViewById<TextView>(R.id.move_ar_controller_text).visibility = View.GONE
            if (changed) onEnterMoveMode?.invoke()
        } else {
            findViewById<ImageView>(R.id.move_ar_controller_icon)
                    .setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_3d_rotation_white_24dp, null))
            findViewById<TextView>(R.id.move_ar_controller_text).visibility = View.VISIBLE
            if (changed) onExitMoveMode?.invoke()
        }
    }
}
