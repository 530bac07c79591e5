/*
 * Turns raw touch events into AR object gestures, reported through OnArGestureListener: a pinch to
 * scale, and a one- or two-finger drag to translate. Every MotionEvent goes to a
 * ScaleGestureDetector and to two scroll detectors, built with finger counts 1 and 2, which share
 * one scroll listener. The currentGesture field works as a lock: a detector may begin only while
 * it is null, so whichever gesture starts first owns the touch until its own end callback clears
 * it. Translation distances are converted from pixels to inches before they reach the listener.
 */
package io.syviro.sdk.ui.ar

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

class ArGestureDetector(
    private val context: Context,
    private val listener: OnArGestureListener
) {
    private enum class GestureType {
        SCALE,
        TRANSLATION_HORIZONTAL,
        TRANSLATION_VERTICAL
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Returning false while another gesture holds the lock makes ScaleGestureDetector
            // ignore the rest of this pinch, so scaling and translation never run at the same
            // time.
            return if (canStartGesture) {
                currentGesture = GestureType.SCALE
                true
            } else {
                false
            }
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // Clears the lock only if scaling owned it, so this callback cannot release a lock
            // held by a translation.
            if (currentGesture == GestureType.SCALE) {
                currentGesture = null
            }
            super.onScaleEnd(detector)
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onScale(detector.scaleFactor)
            return true
        }
    }

    private val scrollListener = object : MultiFingerScrollGestureDetector.MultiFingerScrollGestureListener {
        override fun onMultiFingerScrollBegin(detector: MultiFingerScrollGestureDetector): Boolean {
            return if (canStartGesture) {
                // A one-finger drag moves the object in the horizontal plane, and a two-finger
                // drag moves it vertically.
                currentGesture = if (detector.numFingers == 1) GestureType.TRANSLATION_HORIZONTAL
                else GestureType.TRANSLATION_VERTICAL
                true
            } else {
                false
            }
        }

        override fun onMultiFingerScroll(detector: MultiFingerScrollGestureDetector): Boolean {
            if (currentGesture == GestureType.TRANSLATION_HORIZONTAL) {
                // Screen y drives the z axis here, so dragging toward the bottom of the screen
                // gives a positive dz.
                notifyTranslation(dx = detector.dx, dz = detector.dy)
            } else if (currentGesture == GestureType.TRANSLATION_VERTICAL) {
                notifyTranslation(dy = detector.dy)
            }
            return true
        }

        override fun onMultiFingerScrollEnd(detector: MultiFingerScrollGestureDetector) {
            // The gesture type is rebuilt from this detector's finger count, so each scroll
            // detector clears only the lock it could have set itself.
            val gesture = if (detector.numFingers == 1) GestureType.TRANSLATION_HORIZONTAL
            else GestureType.TRANSLATION_VERTICAL
            if (currentGesture == gesture) {
                currentGesture = null
            }
        }
    }

    private val scaleGestureDetector = ScaleGestureDetector(context, scaleListener)
    private val horizontalScrollGestureDetector = MultiFingerScrollGestureDetector(context, 1, scrollListener)
    private val verticalScrollGestureDetector = MultiFingerScrollGestureDetector(context, 2, scrollListener)

    private var currentGesture: GestureType? = null

    private val canStartGesture: Boolean
        get() = currentGesture == null

    fun onTouchEvent(event: MotionEvent): Boolean {
        // The non-short-circuit or hands every event to all three detectors, even after one has
        // consumed it, so none of them misses part of the touch stream.
        return scaleGestureDetector.onTouchEvent(event) or
                horizontalScrollGestureDetector.onTouch(event) or
                verticalScrollGestureDetector.onTouch(event)
    }

    private fun notifyTranslation(dx: Float = 0.0f, dy: Float = 0.0f, dz: Float = 0.0f) {
        // Convert pixel distances to inches using the screen density
        val metrics = context.resources.displayMetrics
        // dy is negated and the other axes are not; for example, dy = -160 px at ydpi 320 is sent
        // as 0.5.
        listener.onTranslation(
            dx = dx / metrics.xdpi,
            dy = -dy / metrics.ydpi,
            dz = dz / metrics.ydpi
        )
    }

    /**
     * The scale factor arrives unchanged from ScaleGestureDetector, and the translations arrive in
     * inches.
     */
    interface OnArGestureListener {
        fun onScale(scaleFactor: Float)
        fun onTranslation(dx: Float, dy: Float, dz: Float)
    }
}
