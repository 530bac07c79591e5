/*
 * Shows the user's favorite storyboards as a list of cards. The fragment binds its view model to
 * the layout and hands that view model to the card adapter. It then pushes each storyboards result
 * into the adapter and pads the root by the top system inset. Every resume asks the view model to
 * reload.
 */
package com.syviro.metaverse.ui.main.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.syviro.metaverse.databinding.FragmentFavoritesBinding
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.recyclerview.adapter.StoryboardCardAdapter
import timber.log.Timber

class FavoritesFragment : MainActivity.Fragment<FavoritesViewModel, FragmentFavoritesBinding>() {

    override val viewModelClass = FavoritesViewModel::class.java

    override fun buildBindings(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFavoritesBinding.inflate(inflater, container, false)

    /**
     * Lazy, so the adapter is built on first use in onViewCreated and the same instance is kept
     * for the fragment's life, even when its view is recreated.
     */
    private val adapter by lazy { StoryboardCardAdapter(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            viewModel = this@FavoritesFragment.viewModel
            recyclerView.adapter = adapter
        }
    }

    override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
        super.onViewLifecycleOwnerCreated(viewLifecycleOwner)

        viewModel.apply {
            storyboards.observe(viewLifecycleOwner) {
                Timber.d("storyboards.status=%s", it?.status)
                // A null resource or missing data passes null to submitList.
                Timber.d("storyboards.values=\n\t%s", it?.data?.joinToString(",\n\t"))

                adapter.submitList(it?.data)
            }
        }

        activityViewModel.apply {
            // Only the top inset is applied and the other three paddings keep their current
            // values; a null rect sets the top padding to 0.
            systemWindowInsets.observe(viewLifecycleOwner) { rect ->
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    rect?.top ?: 0,
                    binding.root.paddingRight,
                    binding.root.paddingBottom
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume means favorites changed on another screen show up when the
        // user comes back.
        viewModel.reload()
    }
}
