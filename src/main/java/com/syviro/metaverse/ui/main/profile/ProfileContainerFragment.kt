/*
 * Hosts the profile tab and swaps its single child between the sign-in stub and the real profile.
 * The view model's stub flag, observed for the lifetime of the view, picks which child fragment
 * fills a full-size FrameLayout built in code. Each attach method returns early when that type is
 * already shown, so repeated emissions of the same flag start no new transaction.
 */
package com.syviro.metaverse.ui.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.syviro.metaverse.R
import com.syviro.metaverse.ui.BaseFragment
import com.syviro.metaverse.ui.detail.user.ProfileFragment
import com.syviro.metaverse.ui.detail.user.ProfileFragmentArgs

class ProfileContainerFragment : BaseFragment() {
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(ProfileContainerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The id is set here because both attach methods replace into R.id.container.
        return FrameLayout(requireContext()).apply {
            id = R.id.container
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
        viewModel.isStub().observe(viewLifecycleOwner) {
            when (it) {
                true -> attachLoginFragment()
                false -> attachProfileFragment()
            }
        }
    }

    private fun attachLoginFragment() {
        if (currentFragment is StubProfileFragment) return
        childFragmentManager.beginTransaction()
            .replace(R.id.container, StubProfileFragment())
            .commit()
    }

    private fun attachProfileFragment() {
        if (currentFragment is ProfileFragment) return
        childFragmentManager.beginTransaction()
            .replace(R.id.container, ProfileFragment().apply {
                // The profile child is told to show no toolbar of its own.
                arguments = ProfileFragmentArgs.Builder(null, null)
                    .setHasToolbar(false)
                    .build()
                    .toBundle()
            })
            .commit()
    }

    /**
     * Null until the first child is attached, which makes both type checks fail and lets the first
     * replace run.
     */
    private val currentFragment
        get() = childFragmentManager.findFragmentById(R.id.container)
}
