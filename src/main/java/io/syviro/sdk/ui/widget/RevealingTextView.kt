package io.syviro.sdk.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * Reveals its text one character at a time, keeping the layout of the whole text, and runs the
 * revealed runnable once the last character shows. Empty text counts as revealed at once, without
 * the runnable.
 */
class RevealingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var revealedRunnable: (() -> Unit)? = null
    val onRevealedRunnable: (() -> Unit)?
        get() = revealedRunnable

    var isRevealed = false
        private set

    private var revealedLength = 0

    /**
     * Null only while TextView's constructor sets the first text, which is not revealed.
     */
    private val hiddenSpan: ForegroundColorSpan? = ForegroundColorSpan(Color.TRANSPARENT)
    private val revealStep = Runnable { revealNext() }

    fun setOnRevealedRunnable(runnable: () -> Unit) {
        revealedRunnable = runnable
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, BufferType.SPANNABLE)
        if (hiddenSpan == null) return
        removeCallbacks(revealStep)
        revealedLength = 0
        isRevealed = text.isNullOrEmpty()
        if (!isRevealed) revealNext()
    }

    private fun revealNext() {
        val spannable = text as Spannable
        if (revealedLength >= spannable.length) {
            spannable.removeSpan(hiddenSpan)
            isRevealed = true
            revealedRunnable?.invoke()
            return
        }
        revealedLength++
        spannable.setSpan(hiddenSpan, revealedLength, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        postDelayed(revealStep, REVEAL_DELAY_MILLIS)
    }

    private companion object {
        const val REVEAL_DELAY_MILLIS = 30L
    }
}
