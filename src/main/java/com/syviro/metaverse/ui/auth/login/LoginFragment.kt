/*
 * Shows the email or username login screen. It binds LoginViewModel to the layout. Once the view's
 * lifecycle owner exists, it pads the toolbar by the top system window inset taken from the
 * activity's view model.
 */
package com.syviro.metaverse.ui.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner

import com.syviro.metaverse.databinding.FragmentLoginBinding
import com.syviro.metaverse.ui.MainActivity

class LoginFragment : MainActivity.Fragment<LoginViewModel, FragmentLoginBinding>() {

    override val viewModelClass = LoginViewModel::class.java

    override fun buildBindings(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentLoginBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
    }

    override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
        super.onViewLifecycleOwnerCreated(viewLifecycleOwner)

        // Observing with the view lifecycle owner ties updates to the view rather than the
        // fragment. A null inset resets the top padding to 0, so the toolbar sits under the status
        // bar.
        activityViewModel.systemWindowInsets.observe(viewLifecycleOwner) {
            binding.toolbar.updatePadding(top = it?.top ?: 0)
        }
    }
}
