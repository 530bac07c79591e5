/*
 * Runs the Google sign-in screen. The base fragment builds the view model from viewModelClass and
 * the layout from buildBindings. onViewCreated then gives that view model to the layout binding.
 */
package com.syviro.metaverse.ui.auth.google

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.syviro.metaverse.databinding.FragmentGoogleAuthBinding
import com.syviro.metaverse.ui.MainActivity

class GoogleLoginFragment: MainActivity.Fragment<GoogleLoginViewModel, FragmentGoogleAuthBinding>() {

    override val viewModelClass = GoogleLoginViewModel::class.java

    override fun buildBindings(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentGoogleAuthBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout reads its state and actions from this view model.
        binding.viewModel = viewModel
    }
}
