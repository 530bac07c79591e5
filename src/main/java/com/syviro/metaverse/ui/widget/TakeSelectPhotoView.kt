/*
 * A popup view offering to take or select a photo. Its listener property has no backing field and
 * reads and writes the binding's listener variable, so the binding holds the only reference.
 */
package com.syviro.metaverse.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syviro.metaverse.databinding.PopupTakeSelectPhotoBinding

class TakeSelectPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = PopupTakeSelectPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    var onSelectListener: OnSelectListener?
        get() = binding.listener
        set(value) {
            binding.listener = value
        }

    /**
     * The host implements this interface to react to the two choices the popup offers.
     */
    interface OnSelectListener {

        fun onTakePhotoClicked()

        fun onSelectPhotoClicked()
    }
}
