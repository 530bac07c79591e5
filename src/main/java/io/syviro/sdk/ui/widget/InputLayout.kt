/*
 * Provides a TextInputLayout that inflates its own edit field (R.id.input) and forwards hint,
 * input type, filters, text watchers and text to it. Callers work with the layout and never need
 * to look up the inner field.
 */
package io.syviro.sdk.ui.widget

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import io.syviro.sdk.R

internal class InputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextInputLayout(context, attrs, defStyle) {

    /**
     * Inflation must happen before the styled attributes are read, because the hint and input type
     * are applied to the inflated input view.
     */
    init {
        inflate(context, R.layout.layout_input, this)

        context.theme
            .obtainStyledAttributes(attrs, R.styleable.InputLayout, 0, 0)
            .run {
                try {
                    getString(R.styleable.InputLayout_hint)?.let {
                        findViewById<TextInputEditText>(R.id.input).hint = it
                    }

                    // The hasValue guard keeps the edit field's own default input type when the
                    // attribute is absent, instead of overwriting it with the fallback 0.
                    if (hasValue(R.styleable.InputLayout_android_inputType)) {
                        findViewById<TextInputEditText>(R.id.input).inputType =
                            getInt(R.styleable.InputLayout_android_inputType, 0)
                    }
                } finally {
                    // The finally block makes sure the TypedArray is recycled even if reading an
                    // attribute throws.
                    recycle()
                }
            }
    }

    var filters: Array<InputFilter>
        get() = findViewById<TextInputEditText>(R.id.input).filters
        set(value) {
            findViewById<TextInputEditText>(R.id.input).filters = value
        }

    fun addTextChangedListener(watcher: TextWatcher) {
        findViewById<TextInputEditText>(R.id.input).addTextChangedListener(watcher)
    }

    /**
     * Read from the edit field on each access, so it always reflects the current contents.
     */
    val text: String
        get() = findViewById<TextInputEditText>(R.id.input).text.toString()
}
