/*
 * Hosts the email signup screen. It inflates the binding and hands it CreateAccountViewModel, so
 * the layout can bind fields and actions. It also pads the toolbar's top by the activity's system
 * window inset.
 */
package com.syviro.metaverse.ui.auth.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.syviro.metaverse.databinding.FragmentCreateAccountBinding
import com.syviro.metaverse.ui.MainActivity

class CreateAccountFragment : MainActivity.Fragment<CreateAccountViewModel, FragmentCreateAccountBinding>() {
    override val viewModelClass = CreateAccountViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
    }

    override fun buildBindings(inflater: LayoutInflater, container: ViewGroup?): FragmentCreateAccountBinding {
        return FragmentCreateAccountBinding.inflate(inflater, container, false)
    }

    override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
        super.onViewLifecycleOwnerCreated(viewLifecycleOwner)

        // This observer runs again whenever the insets change while the view lifecycle is alive. A
        // null inset gives 0 top padding, and the left, right and bottom padding keep their
        // values.
        activityViewModel.systemWindowInsets.observe(viewLifecycleOwner, Observer {
            binding.toolbar.setPadding(
                binding.toolbar.paddingLeft,
                it?.top ?: 0,
                binding.toolbar.paddingRight,
                binding.toolbar.paddingBottom
            )
        })
    }
}
