/*
 * Slides one view per response type vertically, with translationY 0 meaning shown and the view's
 * own height meaning hidden below. The constructor makes every mapped view invisible and adds a
 * one-shot layout listener. That listener places the current type's view at 0 and every other view
 * at its height. Setting responseType chooses the view that show and hide act on. show and hide
 * are guarded by isVisible and post themselves again until the view has been laid out. Animation
 * speed is animationVelocity pixels per second.
 */
package io.syviro.sdk.ui.scene.character

import android.app.Activity
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

import io.syviro.sdk.internal.cloud.model.BaseScene

import kotlin.math.abs

class ResponseVisibilityHelper(
    private val map: Map<BaseScene.ResponseType, View>,
    private val animationVelocity: Float
) {
    /**
     * Changing the type does not hide the previously chosen view or reset isVisible.
     */
    var responseType: BaseScene.ResponseType? = null
        set(value) {
            field = value
            getView()?.visibility = View.VISIBLE
        }

    private var isVisible = false

    private val layoutListener = object : View.OnLayoutChangeListener {
        // Runs at a view's first layout, when its height is known, and then removes itself.
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            if (getView() == v) {
                v.translationY = 0f
            } else {
                v.translationY = v.height.toFloat()
            }
            v.removeOnLayoutChangeListener(this)
        }
    }

    init {
        map.values.forEach {
            // Init visibility to invisible.
            it.visibility = View.INVISIBLE
            it.addOnLayoutChangeListener(layoutListener)
        }
    }

    /**
     * Null when no type is set or the type has no mapped view, in which case show and hide do
     * nothing.
     */
    private fun getView() = responseType?.let { map[it] }

    fun show() {
        if (isVisible) return

        getView()?.also { view ->
            // Retry after waiting for layout.
            if (!view.isLaidOut) {
                view.post(object : Runnable {
                    override fun run() {
                        show()
                    }
                })
            }

            isVisible = true

            // Immediately visible
            view.visibility = View.VISIBLE

            // Temporarily disable will not draw
            val wasWillNotDraw = view.willNotDraw()
            // The original willNotDraw flag is restored by the callback passed at 205 when the
            // slide starts.
            view.setWillNotDraw(false)
            view.bringToFront()
            view.invalidate()

            view.forceLayout()
            (view.context as Activity).window.decorView.rootView.requestLayout()

            animateView(view, 0f) { v ->
                v?.setWillNotDraw(wasWillNotDraw)
            }
        }
    }

    fun hide(animate: Boolean) {
        if (!isVisible) return

        getView()?.also { view ->
            // Retry after waiting for layout.
            if (!view.isLaidOut) {
                view.post(object : Runnable {
                    override fun run() {
                        hide(animate)
                    }
                })
                // Returning leaves isVisible unchanged until the posted retry runs.
                return@also
            }

            isVisible = false

            if (animate) {
                animateView(view, view.height.toFloat())
            } else {
                view.clearAnimation()
                // Cancelling the running slide stops it from overwriting the translation set on
                // the next line.
                ViewCompat.animate(view).cancel()
                view.translationY = view.height.toFloat()
            }
        }
    }

    private fun animateView(view: View, targetTranslationY: Float, onAnimationStart: ((View?) -> Unit)? = null) {
        // Duration scales with the remaining distance. For example, a 600 px distance at a
        // velocity of 1200 gives 500 ms, and starting halfway gives 250 ms.
        val duration = (abs(view.translationY - targetTranslationY) * 1000 / animationVelocity).toLong()
        view.clearAnimation()

        val animatorCompat = ViewCompat.animate(view).setDuration(duration).translationY(targetTranslationY)
        if (onAnimationStart != null) {
            animatorCompat.setListener(object : ViewPropertyAnimatorListenerAdapter() {
                override fun onAnimationStart(v: View?) {
                    onAnimationStart.invoke(v)
                }
            })
        }
        animatorCompat.start()
    }

}
