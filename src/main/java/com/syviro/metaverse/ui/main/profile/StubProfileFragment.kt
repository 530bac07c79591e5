/*
 * Shows the sign-in screen used for stub accounts. Its view model is bound into the layout and
 * also serves as the Facebook login callback, registered with the injected CallbackManager while
 * the view exists. The real Facebook button starts a login that asks for email and public profile.
 * The root's top padding follows the system window insets.
 */
package com.syviro.metaverse.ui.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.syviro.metaverse.databinding.FragmentStubProfileBinding
import com.syviro.metaverse.ui.MainActivity
import com.google.android.gms.common.SignInButton
import javax.inject.Inject

class StubProfileFragment : MainActivity.Fragment<StubProfileViewModel,
        FragmentStubProfileBinding>() {
    override val viewModelClass = StubProfileViewModel::class.java

    @Inject lateinit var facebookSignInClient: CallbackManager

    override fun buildBindings(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentStubProfileBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        // Each registration made here is undone in onDestroyView before the view goes away.
        LoginManager.getInstance().registerCallback(facebookSignInClient, viewModel)

        binding.realFacebookLogin.setOnClickListener {
            viewModel.loginWithFacebook(requireActivity(), mutableListOf("email", "public_profile"))
        }
    }

    override fun onDestroyView() {
        LoginManager.getInstance().unregisterCallback(facebookSignInClient)
        super.onDestroyView()
    }

    override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
        super.onViewLifecycleOwnerCreated(viewLifecycleOwner)
        activityViewModel.systemWindowInsets.observe(viewLifecycleOwner) {
            // Only the top padding changes: a null inset sets it to 0, and the other sides keep
            // their values.
            binding.root.setPadding(
                binding.root.paddingLeft, it?.top ?: 0,
                binding.root.paddingRight, binding.root.paddingBottom
            )
        }
    }

    companion object {
        /**
         * With requireAll = false either attribute may be absent; it then arrives as null, and
         * that setting of the button is left untouched.
         */
        @BindingAdapter("size", "colorScheme", requireAll = false)
        @JvmStatic
        fun configureGoogleSignInButton(
            view: SignInButton, size: Int?, colorScheme: Int?
        ) {
            size?.let(view::setSize)
            colorScheme?.let(view::setColorScheme)
        }
    }
}
