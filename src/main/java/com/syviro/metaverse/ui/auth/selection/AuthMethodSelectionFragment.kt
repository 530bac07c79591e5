/*
 * This headless routing step reads an integer type from its navigation arguments in onCreate and
 * immediately navigates to the matching login, account creation or provider login screen. Both the
 * view model class and the binding overrides return null, so it has no screen content of its own.
 */
package com.syviro.metaverse.ui.auth.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.syviro.metaverse.ui.MainActivity

/**
 * The only purpose of [AuthMethodSelectionFragment] is to navigate to
 * the given fragment based on the provided type
 */
class AuthMethodSelectionFragment
    : MainActivity.Fragment<MainActivity.ViewModel, ViewDataBinding>() {

    // These values must match the integer passed as the type argument, and each one selects
    // exactly one navigation action in onCreate.
    object Type {
        const val LOGIN: Int = 0
        const val CREATE: Int = 1
        const val FACEBOOK: Int = 2
        const val CLEVER: Int = 3
        const val GOOGLE: Int = 4
        const val MICROSOFT: Int = 5
    }

    override val viewModelClass: Class<MainActivity.ViewModel>? = null

    override fun buildBindings(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The double-bang assertion throws if the fragment was opened without an arguments bundle.
        val args = AuthMethodSelectionFragmentArgs.fromBundle(arguments!!)
        // Any type outside 0 to 5 throws an IllegalStateException; for example, type 6 fails with
        // "Invalid type 6".
        val navDirections = when (val type = args.type) {
            Type.LOGIN -> AuthMethodSelectionFragmentDirections.toLoginFragment()
            Type.CREATE -> AuthMethodSelectionFragmentDirections.toCreateAccountFragment()
            Type.FACEBOOK -> AuthMethodSelectionFragmentDirections.toFacebookLoginFragment()
            Type.CLEVER -> AuthMethodSelectionFragmentDirections.toCleverLoginFragment()
            Type.GOOGLE -> AuthMethodSelectionFragmentDirections.toGoogleLoginFragment()
            Type.MICROSOFT -> AuthMethodSelectionFragmentDirections.toMicrosoftLoginFragment()
            else -> throw IllegalStateException("Invalid type $type")
        }

        // Navigation happens during onCreate, before any view for this fragment exists.
        findNavController().navigate(navDirections)
    }

}
