/*
 * Hosts the Facebook login screen, which inflates its data-binding layout and gives the binding
 * the view model. The view model drives the rest through UI events, and this fragment adds one
 * rule: after any toast it leaves the screen.
 */
package com.syviro.metaverse.ui.auth.facebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.syviro.metaverse.databinding.FragmentFacebookLoginBinding
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent

class FacebookLoginFragment :
    MainActivity.Fragment<FacebookLoginViewModel, FragmentFacebookLoginBinding>() {

    override val viewModelClass = FacebookLoginViewModel::class.java

    override fun buildBindings(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFacebookLoginBinding {
        return FragmentFacebookLoginBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout reads the loading messages from the view model through this binding variable.
        binding.viewModel = viewModel
    }

    override fun handleUiEvent(event: UiEvent): Boolean {
        when (event) {
            is UiEvent.ToastSpec -> {
                // The base class handles the toast first and its result is returned. Popping
                // afterwards closes the screen on both the profile error toast and the merge error
                // toast.
                val handled = super.handleUiEvent(event)
                findNavController().popBackStack()
                return handled
            }
        }
        return super.handleUiEvent(event)
    }
}
