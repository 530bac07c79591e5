/*
 * Turns two-pointer touch input into incremental scroll deltas: onTouchEvent tracks the first and
 * second pointers as TouchData and feeds MOVE events into them. computeOffset then averages both
 * pointers' travel and hands it to the listener. Each TouchData keeps a baseline (x, y) and a
 * latest target. Recentering after each report means every callback carries only the movement
 * since the previous one.
 */
package io.syviro.sdk.ui.ar

import android.view.MotionEvent

class TwoFingerScrollGestureDetector(private val listener: OnTwoFingerScrollGestureListener) {
    private var touchData0: TouchData? = null
    private var touchData1: TouchData? = null

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                touchData0 = getTouchData(event)

            MotionEvent.ACTION_POINTER_DOWN ->
                if (touchData1 != null) return false
                else touchData1 = getTouchData(event)

            MotionEvent.ACTION_MOVE -> {
                // With only one finger down, a matching move shifts that finger's baseline instead
                // of its target, so single-finger dragging never adds into a later two-finger
                // delta.
                if (touchData1 == null && touchData0?.updateSource(event) == true) return true
                // The pointer id comes from actionIndex. At most one TouchData is updated per
                // event, because the first match short-circuits the check.
                if (touchData0?.updateTarget(event) != true && touchData1?.updateTarget(event) != true) return false
                computeOffset()
            }

            // Only lifting the second tracked pointer ends the pair; any other pointer lift
            // returns false.
            MotionEvent.ACTION_POINTER_UP ->
                if (touchData1?.id != event.getPointerId(event.actionIndex)) return false
                else touchData1 = null

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchData1 = null
                touchData0 = null
            }
        }
        return true
    }

    private fun getTouchData(event: MotionEvent): TouchData {
        return TouchData(event)
    }

    // Reports the average movement of both pointers since their last recenter.
    private fun computeOffset() {
        touchData0?.let { data0 ->
            touchData1?.let { data1 ->
                val dx = (data0.targetX - data0.x) + (data1.targetX - data1.x)
                // Example: pointer travels of 10 and 4 give a dx of 14, which is halved to 7 in
                // the callback, while dy is averaged here.
                val dy = (data0.targetY - data0.y + data1.targetY - data1.y) / 2f
                data0.recenter()
                data1.recenter()

                listener.onTwoFingerScrollGesture(dx / 2f, dy)
            }
        }
    }

    interface OnTwoFingerScrollGestureListener {
        fun onTwoFingerScrollGesture(dx: Float, dy: Float)
    }

    private data class TouchData(var x: Float, var y: Float, val id: Int) {
        var targetX = x
        var targetY = y

        constructor(event: MotionEvent) : this(
            x = event.rawX,
            y = event.rawY,
            id = event.getPointerId(event.actionIndex)
        )

        fun updateTarget(event: MotionEvent): Boolean {
            if (id != event.getPointerId(event.actionIndex)) return false
            targetX = event.rawX
            targetY = event.rawY
            return true
        }

        fun updateSource(event: MotionEvent): Boolean {
            if (id != event.getPointerId(event.actionIndex)) return false
            x = event.rawX
            y = event.rawY
            return true
        }

        fun recenter() {
            x = targetX
            y = targetY
        }
    }
}
