/*
 * Recognises a scroll made by a set number of fingers from the raw MotionEvents passed to onTouch.
 * A change in finger count restarts tracking from the centre of the fingers that remain. Moving
 * past the touch slop begins a scroll, each later move reports the centre's delta, and lifting or
 * changing fingers ends it through onMultiFingerScrollEnd.
 */
package io.syviro.sdk.ui.ar

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Reports scrolls made with exactly [numFingers] fingers. [dx] and [dy] hold the movement of the
 * fingers' centre since the previous scroll callback, in pixels.
 */
class MultiFingerScrollGestureDetector(
    context: Context,
    val numFingers: Int,
    private val listener: MultiFingerScrollGestureListener
) {
    interface MultiFingerScrollGestureListener {
        fun onMultiFingerScrollBegin(detector: MultiFingerScrollGestureDetector): Boolean
        fun onMultiFingerScroll(detector: MultiFingerScrollGestureDetector): Boolean
        fun onMultiFingerScrollEnd(detector: MultiFingerScrollGestureDetector)
    }

    var dx = 0f
        private set
    var dy = 0f
        private set

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var isTracking = false
    private var isScrolling = false

    fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // Any change in the number of fingers ends a running scroll; the count that stays
                // down decides whether a new one may start.
                endScroll()
                // On ACTION_POINTER_UP the lifting finger is still counted in pointerCount: with
                // three fingers down, one lifting and numFingers 2, remaining is 3 - 1 = 2 and
                // tracking starts.
                val remaining = event.pointerCount - if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) 1 else 0
                isTracking = remaining == numFingers
                if (isTracking) {
                    // The lifting pointer's index is left out so the start point is the centre of
                    // the fingers that stay down.
                    centre(event, if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1)
                    startX = lastX
                    startY = lastY
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isTracking) return false
                val previousX = lastX
                val previousY = lastY
                centre(event, -1)
                if (!isScrolling) {
                    // While the movement is under the slop on both axes, the event is consumed
                    // without any callback.
                    if (abs(lastX - startX) < touchSlop && abs(lastY - startY) < touchSlop) return true
                    // The first delta covers all the movement since the start, slop included.
                    dx = lastX - startX
                    dy = lastY - startY
                    isScrolling = listener.onMultiFingerScrollBegin(this)
                    if (!isScrolling) {
                        // A refused begin stops tracking until the finger count changes again.
                        isTracking = false
                        return false
                    }
                } else {
                    dx = lastX - previousX
                    dy = lastY - previousY
                }
                return listener.onMultiFingerScroll(this)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                endScroll()
                isTracking = false
            }
        }
        // True while the right number of fingers is down, so the caller keeps receiving this
        // gesture's events.
        return isTracking
    }

    private fun endScroll() {
        if (isScrolling) {
            isScrolling = false
            listener.onMultiFingerScrollEnd(this)
        }
    }

    /**
     * Stores the centre of the fingers in lastX/lastY, leaving out the pointer at [skipIndex].
     */
    private fun centre(event: MotionEvent, skipIndex: Int) {
        var sumX = 0f
        var sumY = 0f
        var count = 0
        for (i in 0 until event.pointerCount) {
            if (i == skipIndex) continue
            sumX += event.getX(i)
            sumY += event.getY(i)
            count++
        }
        // Plain average: fingers at (100, 200) and (300, 400) give a centre of (200, 300).
        lastX = sumX / count
        lastY = sumY / count
    }
}
