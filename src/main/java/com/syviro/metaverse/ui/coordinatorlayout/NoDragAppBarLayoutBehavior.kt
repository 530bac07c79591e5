/*
 * Keeps the standard AppBarLayout behaviour but stops the bar itself from being dragged, because
 * the drag callback's canDrag always answers false.
 */
package com.syviro.metaverse.ui.coordinatorlayout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class NoDragAppBarLayoutBehavior constructor(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout.Behavior(context, attrs) {

    init {
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
        })
    }

}
