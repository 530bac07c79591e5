/*
 * The Microsoft sign-in screen starts authentication through its view model as soon as the
 * fragment is created. Once the view exists, it hands the same view model to the inflated binding
 * so the layout can bind to it.
 */
package com.syviro.metaverse.ui.auth.microsoft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syviro.metaverse.databinding.FragmentMicrosoftAuthBinding
import com.syviro.metaverse.ui.MainActivity

class MicrosoftLoginFragment : MainActivity.Fragment<MicrosoftLoginViewModel, FragmentMicrosoftAuthBinding>() {

    override val viewModelClass = MicrosoftLoginViewModel::class.java

    override fun buildBindings(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMicrosoftAuthBinding.inflate(inflater, container,false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, but the view model ignores repeat calls after the first, so a
        // recreated fragment on the same view model does not start a second login.
        viewModel.authenticate(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
    }

}
