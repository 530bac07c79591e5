/*
 * Takes a username from the navigation arguments, hands it to the view model for resolving, and
 * binds that view model to the inflated layout.
 */
package com.syviro.metaverse.ui.detail.user.resolve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syviro.metaverse.databinding.FragmentResolveUsernameBinding
import com.syviro.metaverse.ui.MainActivity

class ResolveUsernameFragment :
    MainActivity.Fragment<ResolveUsernameViewModel, FragmentResolveUsernameBinding>() {

    override val viewModelClass = ResolveUsernameViewModel::class.java

    override fun buildBindings(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentResolveUsernameBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate rather than when the view is built, so the lookup starts once per
        // fragment creation and not each time the view is rebuilt. arguments!! throws if the
        // fragment was created without arguments.
        viewModel.username.value = ResolveUsernameFragmentArgs.fromBundle(arguments!!).username
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
    }
}
