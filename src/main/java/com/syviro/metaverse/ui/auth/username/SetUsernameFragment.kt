/*
 * The username entry screen inflates its data-binding layout. Once the view exists, it assigns the
 * view model to the binding so layout expressions can reach its fields.
 */
package com.syviro.metaverse.ui.auth.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syviro.metaverse.databinding.FragmentSetUsernameBinding
import com.syviro.metaverse.ui.MainActivity

class SetUsernameFragment : MainActivity.Fragment<SetUsernameViewModel, FragmentSetUsernameBinding>() {

    override val viewModelClass = SetUsernameViewModel::class.java

    override fun buildBindings(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSetUsernameBinding.inflate(inflater, container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
    }

}
