/*
 * Moves a view onto the centre of a target view while shrinking it to nothing, then reports to one
 * caller listener when all three parts are done. start() launches three property animations on the
 * same view. They share one duration and a 300 ms delay, and each has this object as its listener.
 * Start and end callbacks are counted, so the caller's listener gets a single onAnimationStart and
 * a single onAnimationEnd, on the third callback of each kind.
 */
package io.syviro.sdk.ui.scene.item

import android.graphics.PointF
import android.view.View
import androidx.core.view.ViewCompat

class GetItemAnimation(private val mView: View, private val mTarget: View, private val mDuration: Long) : androidx.core.view.ViewPropertyAnimatorListener {

    private var mListener: androidx.core.view.ViewPropertyAnimatorListener? = null
    private var mAnimationsStarted = 0
    private var mAnimationsEnded = 0

    fun start(listener: androidx.core.view.ViewPropertyAnimatorListener) {
        mListener = listener
        mAnimationsStarted = 0
        mAnimationsEnded = 0

        // Each centre uses integer halving of width and height, so a view 101 px wide has a
        // half-width of 50. The translation is the gap between the two centres.
        val targetPosition = PointF(mTarget.x + (mTarget.width / 2), mTarget.y + mTarget.height / 2)
        val currentPosition = PointF(mView.x + mView.width / 2, mView.y + mView.height / 2)

        ViewCompat.animate(mView)
                .setDuration(mDuration)
                .translationX(targetPosition.x - currentPosition.x)
                .setInterpolator { v -> getInterpolationX(v) }
                .setListener(this)
                .setStartDelay(300)
                .start()

        ViewCompat.animate(mView)
                .setDuration(mDuration)
                .translationY(targetPosition.y - currentPosition.y)
                .setInterpolator { v -> getInterpolationY(v) }
                .setListener(this)
                .setStartDelay(300)
                .start()

        ViewCompat.animate(mView)
                .setDuration(mDuration)
                .scaleX(0f)
                .scaleY(0f)
                .setInterpolator { v -> getInterpolationScale(v) }
                .setListener(this)
                .setStartDelay(300)
                .start()
    }

    override fun onAnimationStart(view: View) {
        // This counts across all three animations, so only the third start reaches the caller.
        mAnimationsStarted++
        if (mAnimationsStarted != 3) {
            return
        }
        if (mListener != null) {
            mListener!!.onAnimationStart(view)
        }
    }

    override fun onAnimationEnd(view: View) {
        mAnimationsEnded++
        if (mAnimationsEnded != 3) {
            return
        }
        if (mListener != null) {
            mListener!!.onAnimationEnd(view)
        }
    }

    override fun onAnimationCancel(view: View) {

    }

    private fun getInterpolationX(input: Float): Float {
        return Math.sin((Math.PI * input / 2.0)).toFloat()
    }

    private fun getInterpolationY(input: Float): Float {
        return 1f - Math.cos(Math.PI * input / 2.0).toFloat()
    }

    private fun getInterpolationScale(input: Float): Float {
        return input
    }

    companion object {
        private val TAG = "GetItemAnim"
    }
}
