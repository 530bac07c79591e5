/*
 * Shows one user's profile, chosen by username or by user ID from the fragment arguments.
 * Storyboard and inventory lists from the view model feed two adapters. A single RecyclerView
 * switches between them when the view model sends SetRecyclerContent events. ViewItem events open
 * an item detail dialog. Status bar insets set statusBarHeight, which is used to pad the header or
 * toolbar. The app bar offset listener reads statusBarHeight to scale the tab strip's top padding
 * as the bar collapses.
 */
package com.syviro.metaverse.ui.detail.user

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.syviro.metaverse.databinding.FragmentProfileBinding
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import com.syviro.metaverse.ui.detail.item.ItemDetailDialogFragment
import com.syviro.metaverse.ui.recyclerview.adapter.ItemCardAdapter
import com.syviro.metaverse.ui.recyclerview.adapter.StoryboardCardAdapter
import com.google.android.material.appbar.AppBarLayout

class ProfileFragment :
    MainActivity.Fragment<ProfileViewModel, FragmentProfileBinding>() {

    override val viewModelClass: Class<ProfileViewModel>
        get() = ProfileViewModel::class.java

    override fun buildBindings(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileBinding =
        FragmentProfileBinding.inflate(inflater, container, false)

    /**
     * Both adapters are lazy and stored as fields, so one instance of each is kept across view
     * recreation and reused whenever the RecyclerView swaps content.
     */
    private val storyboardAdapter by lazy { StoryboardCardAdapter(viewModel) }
    private val inventoryAdapter by lazy { ItemCardAdapter(viewModel) }

    /**
     * Read by the insets handler, so its branch depends on whether onViewCreated has already
     * stored the argument.
     */
    private var hasToolbar = false
    private var statusBarHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers are tied to the fragment's own lifecycle rather than the view's, so the
        // adapters keep receiving lists while no view exists.
        viewModel.storyboards.observe(this, Observer {
            storyboardAdapter.submitList(it)
        })
        viewModel.inventory.observe(this, Observer {
            // A null inventory result submits a null list, which empties the inventory adapter.
            inventoryAdapter.submitList(it?.data)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Throws if the fragment was created without arguments.
        val args = ProfileFragmentArgs.fromBundle(arguments!!)
        hasToolbar = args.hasToolbar
        val username = args.username
        // A username, when present, takes precedence and the user ID is ignored.
        when {
            username != null -> viewModel.setUsername(username)
            else -> viewModel.setUserId(args.userId)
        }
        // Example: with a totalScrollRange of 300 and an offset of -150, fraction is 0.5. A status
        // bar height of 72 then gives the tabs 36 pixels of top padding, and the full 72 once the
        // bar is fully collapsed.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val fraction = -verticalOffset.toFloat() / appBarLayout.totalScrollRange

            binding.tabLayout.setPadding(
                binding.tabLayout.paddingLeft,
                (fraction * statusBarHeight).toInt(),
                binding.tabLayout.paddingRight,
                binding.tabLayout.paddingBottom
            )
        })

        if (!hasToolbar)
            binding.toolbar.visibility = View.GONE

        // Storyboards are shown first until a SetRecyclerContent event selects inventory.
        binding.recyclerView.adapter = storyboardAdapter
    }

    override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
        super.onViewLifecycleOwnerCreated(viewLifecycleOwner)
        binding.lifecycleOwner = viewLifecycleOwner
        activityViewModel.systemWindowInsets.observe(viewLifecycleOwner, Observer {
            onSystemWindowInsetsChanged(it)
        })
        // Applies the current insets at once. A null value is treated as a status bar height of 0.
        onSystemWindowInsetsChanged(activityViewModel.systemWindowInsets.value)
    }

    /**
     * Returns true for the two events handled here and defers any other event to the base class.
     */
    override fun handleUiEvent(event: UiEvent): Boolean {
        return when (event) {
            is ProfileViewModel.SetRecyclerContent -> {
                binding.recyclerView.adapter = if (event.type == ProfileViewModel.SetRecyclerContent.Type.INVENTORY)
                    inventoryAdapter else storyboardAdapter
                true
            }
            is ProfileViewModel.ViewItem -> {
                ItemDetailDialogFragment.newInstance(event.itemId)
                    .show(childFragmentManager, "ITEM_DETAIL_DIALOG")

                true
            }
            else -> super.handleUiEvent(event)
        }
    }

    private fun onSystemWindowInsetsChanged(insets: Rect?) {
        statusBarHeight = insets?.top ?: 0
        // With a toolbar, the scrolling header and the toolbar are both pushed below the status
        // bar. Without one, only the toolbar layout gets the top padding.
        if (hasToolbar) {
            binding.scrollingHeader.setPadding(
                binding.scrollingHeader.paddingLeft,
                statusBarHeight,
                binding.scrollingHeader.paddingRight,
                binding.scrollingHeader.paddingBottom
            )
            (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
        } else {
            binding.toolbarLayout.setPadding(
                binding.toolbarLayout.paddingLeft,
                statusBarHeight,
                binding.toolbarLayout.paddingRight,
                binding.toolbarLayout.paddingBottom
            )
        }
    }
}
