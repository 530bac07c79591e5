/*
 * Shows a menu with three AR mode buttons plus report and exit actions, and tracks which mode is
 * chosen. Button clicks go through onArModeClicked into the selectedMode setter, so validation,
 * highlighting and listener calls all happen in that setter. The setter rejects any mode whose
 * value is below allowedModes.value. Setting allowedModes hides buttons and clears a selection
 * that falls below the new floor. The highlight is selected_bar, which setSelected re-anchors
 * under the chosen button.
 */
package io.syviro.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import io.syviro.sdk.R
import io.syviro.sdk.ui.ar.ARMode
import kotlinx.android.synthetic.main.menu_experience_options.view.*

/**
 * UI View for the AR selector menu.
 */
class StoryboardMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onMenuItemClickListener: OnMenuItemClickListener? = null

    var selectedMode: ARMode? = null
        set(value) {
            // This is computed before the field is overwritten, so choosing the current mode
            // again, or clearing an empty selection, fires no callback.
            val hasChanged = field != value
            if (value == null) {
                field = null
                setSelected(null)
            } else if (value.value >= allowedModes.value) {
                field = value
                val mode = when (value) {
                    ARMode.AR_CORE -> mode_ar_core
                    ARMode.DEFAULT -> mode_ar_lite
                    ARMode.NONE -> mode_static
                }
                setSelected(mode)
            } else {
                return
            }

            // A cleared selection also reaches the listener, as null.
            if (hasChanged) {
                onMenuItemClickListener?.onArModeSelected(value)
            }
        }

    var allowedModes: ARMode = ARMode.AR_CORE
        set(value) {
            field = value

            // Only the static button stays visible in every case, so ARMode.NONE always has a
            // button to show.
            when (value) {
                ARMode.AR_CORE -> {
                    mode_ar_core.isVisible = true
                    mode_ar_lite.isVisible = true
                    mode_static.isVisible = true
                }
                ARMode.DEFAULT -> {
                    mode_ar_core.isVisible = false
                    mode_ar_lite.isVisible = true
                    mode_static.isVisible = true
                }
                ARMode.NONE -> {
                    mode_ar_core.isVisible = false
                    mode_ar_lite.isVisible = false
                    mode_static.isVisible = true
                }
            }

            // This runs after the field is assigned, so the comparison uses the new floor;
            // assigning null goes through the setter, which hides the bar and notifies the
            // listener.
            if (selectedMode != null && selectedMode!!.value < allowedModes.value) {
                selectedMode = null
            }
        }

    init {
        inflate(context, R.layout.menu_experience_options, this)

        mode_ar_core.setOnClickListener(::onArModeClicked)
        mode_ar_lite.setOnClickListener(::onArModeClicked)
        mode_static.setOnClickListener(::onArModeClicked)

        // The ?.let skips the icon if create returns null; the exit button below passes a possibly
        // null drawable straight through.
        VectorDrawableCompat.create(resources, R.drawable.ic_report_white_24dp, null)?.let {
            report_storyboard.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
        }

        exit_storyboard.setCompoundDrawablesRelativeWithIntrinsicBounds(
            VectorDrawableCompat.create(resources, R.drawable.ic_close_white_24dp, null), null, null, null
        )

        report_storyboard.setOnClickListener { onMenuItemClickListener?.onReportStoryboardClicked() }
        exit_storyboard.setOnClickListener { onMenuItemClickListener?.onExitStoryboardClicked() }
    }

    private fun setSelected(child: View?) {
        mode_ar_core.isSelected = child == mode_ar_core
        mode_ar_lite.isSelected = child == mode_ar_lite
        mode_static.isSelected = child == mode_static
        // The clone copies the current constraints so that only selected_bar's start and end
        // anchors change, stretching the bar across the chosen child.
        if (child != null) {
            ConstraintSet().apply {
                clone(this@StoryboardMenuView)
                clear(R.id.selected_bar, ConstraintSet.START)
                clear(R.id.selected_bar, ConstraintSet.END)
                connect(R.id.selected_bar, ConstraintSet.START, child.id, ConstraintSet.START)
                connect(R.id.selected_bar, ConstraintSet.END, child.id, ConstraintSet.END)
                applyTo(this@StoryboardMenuView)
            }
            selected_bar.isVisible = true
        } else {
            selected_bar.isVisible = false
        }
    }

    private fun onArModeClicked(v: View) {
        selectedMode = when {
            // Tapping the already selected button clears the selection rather than reselecting it.
            v.isSelected -> null
            v == mode_ar_core -> ARMode.AR_CORE
            v == mode_ar_lite -> ARMode.DEFAULT
            v == mode_static -> ARMode.NONE
            else -> selectedMode
        }
    }

    // Mode changes arrive here only through the selectedMode setter, and only when the value
    // actually changes.
    interface OnMenuItemClickListener {
        fun onArModeSelected(newMode: ARMode?)
        fun onReportStoryboardClicked()
        fun onExitStoryboardClicked()
    }
}
