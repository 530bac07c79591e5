/*
 * Tracks the visible window height through a global layout listener on the activity's first
 * content child and resizes that child to match. Each layout pass measures the visible frame. When
 * the height has changed, it sets the child's height to the visible height if the gap to the root
 * view exceeds a quarter of the root height, and otherwise to the full root height. It then
 * requests layout.
 */
package io.syviro.sdk.ui

import android.app.Activity
import android.graphics.Rect
import android.widget.FrameLayout

/**
 * Android keyboard bug workaround: resizes the content view to the visible
 * window area when the soft keyboard is shown or hidden.
 */
internal class AndroidBug5497Workaround(activity: Activity) {

    private val windowVisibleDisplayFrame = Rect()
    private var usableHeightPrevious = 0
    private val childOfContent = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private val frameLayoutParams: FrameLayout.LayoutParams

    init {
        childOfContent.viewTreeObserver.addOnGlobalLayoutListener {
            possiblyResizeChildOfContent()
        }
        frameLayoutParams = childOfContent.layoutParams as FrameLayout.LayoutParams
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = childOfContent.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // For example, root 2000 and visible 1200 give a difference of 800, which is more than
            // 500, so the height becomes 1200. Visible 1900 gives 100, so the height resets to
            // 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard
            }
            childOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        childOfContent.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
        return (windowVisibleDisplayFrame.bottom - windowVisibleDisplayFrame.top)
    }
}
