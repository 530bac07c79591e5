package io.syviro.sdk.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shows the time left on a scene timer as minutes and seconds; a time at or below 0 shows 0:00.
 */
class TimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTime(millis: Long) {
        // Rounded up, so 1500 ms left shows 0:02 and the display reaches 0:00 only at expiry.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0) + 999)
        text = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}
