/*
 * A button that shows a username through a format string and, when clicked, navigates to the
 * screen that resolves that name. The BindingMethods annotation maps a username attribute in
 * layouts to setUsername.
 */
package com.syviro.metaverse.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.navigation.findNavController
import com.syviro.metaverse.MainDirections
import com.syviro.metaverse.R

@BindingMethods(BindingMethod(type = UsernameButton::class,
        attribute = "username",
        method = "setUsername"))
class UsernameButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : AppCompatButton(ContextThemeWrapper(context, R.style.UsernameButton), attrs, defStyleAttr) {

    var username: String? = null
        set(value) {
            field = value
            // Null and empty names both clear the text, so the bare format string is never shown.
            if (value.isNullOrEmpty()) {
                text = null
            } else {
                text = context.getString(R.string.username_format, value)
            }
        }

    init {
        setOnClickListener {
            // A click with no username does nothing; findNavController throws if this view is not
            // inside a navigation host.
            username?.let { username ->
                findNavController().navigate(MainDirections.globalToResolveUsernameFragment(username))
            }
        }
    }
}
