/*
 * Places a view inside a CoordinatorLayout in the area below an AppBarLayout, limiting its height
 * to that area and centering it there. The dependency callbacks record the largest bottom edge the
 * app bar has reached in appBarLayoutMaxBottom, and measuring and layout both read that value.
 * Because it only ever grows, a collapsing app bar does not move or resize the card.
 */
package com.syviro.metaverse.ui.detail.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class LoginCardBehavior : CoordinatorLayout.Behavior<View> {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var appBarLayout: AppBarLayout? = null
    /**
     * Largest app bar bottom seen so far; it is never lowered, even when the app bar is removed.
     */
    private var appBarLayoutMaxBottom = 0

    /**
     * Any AppBarLayout sibling becomes the dependency, and its current bottom may raise the
     * recorded maximum.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return if (dependency is AppBarLayout) {
            appBarLayout = dependency
            if (appBarLayout!!.bottom > appBarLayoutMaxBottom)
                appBarLayoutMaxBottom = appBarLayout!!.bottom
            true
        } else {
            false
        }
    }

    /**
     * Only the reference is cleared; the recorded maximum stays.
     */
    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        if (dependency == appBarLayout)
            appBarLayout = null
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency.bottom > appBarLayoutMaxBottom) {
            appBarLayoutMaxBottom = dependency.bottom
            // Requests a new layout pass so the card is measured and placed again against the
            // larger maximum.
            dependency.requestLayout()
        }
        return super.onDependentViewChanged(parent, child, dependency)
    }

    // Limits the card's height to the space below the fully expanded app bar.
    override fun onMeasureChild(parent: CoordinatorLayout, child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        // Example: a parent bottom of 1920 and a maximum of 400 give the card at most 1520 pixels
        // of height.
        val height = parent.bottom
        parent.onMeasureChild(
            child,
            parentWidthMeasureSpec,
            widthUsed,
            if (!parent.isInEditMode) View.MeasureSpec.makeMeasureSpec(
                height - appBarLayoutMaxBottom,
                Int.MIN_VALUE
            ) else parentHeightMeasureSpec,
            heightUsed
        )
        // Returning true tells CoordinatorLayout the child has already been measured.
        return true
    }

    // Centers the card in the space below the app bar.
    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val parentWidth = parent.width
        val parentHeight = parent.height
        val childWidth = child.measuredWidth
        val childHeight = child.measuredHeight
        val childLeft = (parentWidth - childWidth) / 2
        // Example: a parent height of 1920, a maximum of 400 and a child of 600 give (1920 - 400 -
        // 600) / 2 + 400 = 860.
        val childTop = (parentHeight - appBarLayoutMaxBottom - childHeight) / 2 + appBarLayoutMaxBottom
        val childRight = parentWidth - childLeft
        val childBottom = childTop + childHeight
        child.layout(childLeft, childTop, childRight, childBottom)
        return true
    }
}
