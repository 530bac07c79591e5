/*
 * Shows one group's storyboards in a list under a collapsing header, and lets the user favorite,
 * share, pin or flag the group from the toolbar. The group id comes from the navigation arguments
 * and is handed to the view model in onCreate. The view model's storyboard list feeds the adapter,
 * and its favorite state sets the toolbar item's icon and title. As the app bar collapses, an
 * offset listener fades the creator views, slides the title toward a target in the toolbar, and
 * swaps the header favorite toggle for the menu item. onResume saves the window's system UI flags
 * and onPause restores them.
 */
package com.syviro.metaverse.ui.detail.group

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.syviro.metaverse.MainDirections
import com.syviro.metaverse.R
import com.syviro.metaverse.databinding.FragmentGroupDetailBinding
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.detail.QrCodeBottomSheetFragment
import com.syviro.metaverse.ui.recyclerview.adapter.StoryboardCardAdapter
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.max
import timber.log.Timber

class GroupDetailFragment : MainActivity.Fragment<GroupDetailViewModel, FragmentGroupDetailBinding>(),
        StoryboardCardAdapter.OnStoryboardCardClickedListener, Toolbar.OnMenuItemClickListener {

    override val viewModelClass: Class<GroupDetailViewModel> get() = GroupDetailViewModel::class.java

    companion object {
        /**
         * On M and above this clears only the light status bar bit when ANDed with the flags;
         * below M it is -1, so the AND leaves every flag unchanged.
         */
        private val SYSTEM_UI_VISIBILITY_MASK = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else -1
    }

    private val storyboardAdapter = StoryboardCardAdapter(this)

    /**
     * Holds the decor view flags captured in onResume so that onPause can write them back.
     */
    private var systemUiVisibility: Int = 0

    private val groupId: String by lazy {
        // The arguments!! call throws if the fragment was created without arguments; being lazy,
        // it first runs when onCreate reads groupId.
        val args = GroupDetailFragmentArgs.fromBundle(arguments!!)
        args.groupId
    }

    private val onAppBarOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
            // The offset runs from 0 when expanded to -totalScrollRange when collapsed, so with a
            // range of 200 an offset of -100 gives an alpha of 0.5.
            val alpha = 1f + offset.toFloat() / layout.totalScrollRange

            binding.creatorIcon.apply {
                this.alpha = alpha
                // Below 0.2 alpha the nearly hidden creator views stop taking clicks.
                isClickable = alpha > 0.2f
            }
            binding.creatorUsername.apply {
                this.alpha = alpha
                isClickable = alpha > 0.2f
            }

            // 0 when fully expanded, 1 when fully collapsed; it scales every title movement below.
            val offsetInv = 1f - alpha

            val headerTitleTarget = binding.titleCollapsedTarget
            val headerTitleOffsetStart = binding.toolbar.height - headerTitleTarget.bottom
            val headerTitleOffsetEnd = binding.scrollingHeader.height - binding.title.bottom

            binding.title.apply {
                // At full collapse the title's left edge lines up with the target's left edge.
                translationX = (headerTitleTarget.left - left) * offsetInv
                translationY = (headerTitleOffsetEnd - headerTitleOffsetStart) * offsetInv

                // End padding narrows the title to the target's width as it collapses and is
                // clamped at 0; for example, width 600, target 400 and half collapsed gives 100.
                val paddingEnd = max(0f, (measuredWidth - headerTitleTarget.width) * offsetInv)
                setPaddingRelative(paddingStart, paddingTop, paddingEnd.toInt(), paddingBottom)

                Timber.d("offset=%f, measuredWidth=%d, availableWidth=%d, padding=%f", offsetInv, measuredWidth, headerTitleTarget.width, paddingEnd)
            }

            // Once the header's remaining height (range plus offset) is no taller than the
            // toolbar, the header toggle hides and the menu item shows; the let skips this while
            // the menu is not yet inflated.
            getFavoriteToggleMenuItem()?.let { menuItem ->
                if (layout.totalScrollRange + offset <= binding.toolbar.height) {
                    binding.favoriteToggle.visibility = View.GONE
                    menuItem.isVisible = true
                } else {
                    binding.favoriteToggle.visibility = View.VISIBLE
                    menuItem.isVisible = false
                }
            }
        }
    }

    private fun getFavoriteToggleMenuItem(): MenuItem? = binding.toolbar.menu.findItem(R.id.favorite_toggle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before storyboards are observed, so the view model has the id when the list is
        // requested.
        viewModel.groupId.value = groupId

        // Observed with the fragment as owner rather than the view, matching the adapter, which
        // lives as long as the fragment.
        viewModel.storyboards.observe(this, Observer {
            storyboardAdapter.submitList(it)
        })
    }

    override fun buildBindings(inflater: LayoutInflater, container: ViewGroup?): FragmentGroupDetailBinding {
        return FragmentGroupDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // The listener is attached before the menu is inflated, which is why menu lookups in it
        // are null-safe.
        binding.appBarLayout.addOnOffsetChangedListener(onAppBarOffsetChangedListener)
        binding.toolbar.inflateMenu(R.menu.group_detail)
        binding.toolbar.setOnMenuItemClickListener(this)

        binding.recyclerView.apply {
            adapter = storyboardAdapter
        }
    }

    override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
        super.onViewLifecycleOwnerCreated(viewLifecycleOwner)

        // The top inset becomes the top margin of both the toolbar and the header so they sit
        // below the status bar; null insets give 0.
        activityViewModel.systemWindowInsets.observe(viewLifecycleOwner, Observer {
            val topInset = it?.top ?: 0
            (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topInset
            (binding.scrollingHeader.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topInset
        })

        viewModel.isFavorite.observe(viewLifecycleOwner, Observer {
            // True selects the remove title and filled star; false or null selects the add title
            // and outline star.
            val iconRes: Int = if (it == true) {
                getFavoriteToggleMenuItem()?.title = getString(R.string.group_detail_menu_remove_from_favorites)
                R.drawable.ic_star_white_24dp
            } else {
                getFavoriteToggleMenuItem()?.title = getString(R.string.group_detail_menu_add_to_favorites)
                R.drawable.ic_star_border_white_24dp
            }
            ResourcesCompat.getDrawable(resources, iconRes, null)?.let { itemIcon ->
                getFavoriteToggleMenuItem()?.icon = itemIcon
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Save the current flags and clear the light status bar flag while this page is shown.
        with(requireActivity().window.decorView) {
            // Reads the decor view's flags into the field before masking them, so onPause can put
            // them back.
            this@GroupDetailFragment.systemUiVisibility = this.systemUiVisibility
            this.systemUiVisibility = this@GroupDetailFragment.systemUiVisibility and SYSTEM_UI_VISIBILITY_MASK
        }
    }

    override fun onPause() {
        // Reset status bar back to initial state.
        requireActivity().window.decorView.systemUiVisibility = systemUiVisibility
        super.onPause()
    }

    override fun onStoryboardCardClicked(entity: StoryboardDetailEntity) {
        findNavController().navigate(MainDirections.globalToStoryboardDetailFragment(entity.id))
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        Timber.d("title=%s, itemId=%d, R.id.share=%d", item.title, item.itemId, R.id.share)
        when(item.itemId) {
            R.id.favorite_toggle -> {
                viewModel.toggleIsFavorite()
            }
            R.id.share -> {
                viewModel.getShareIntent()?.let { shareIntent ->
                    QrCodeBottomSheetFragment.newInstance(shareIntent.getStringExtra(Intent.EXTRA_TEXT)!!, shareIntent).show(childFragmentManager, "QR_CODE_DIALOG")
                }
            }
            R.id.pin -> {
                viewModel.pinToLauncher()
            }
            R.id.flag -> {
                viewModel.flagGroup()
            }
            else -> return false
        }
        // Reached only for the four handled ids; other ids return false so the click can be
        // handled elsewhere.
        return true
    }


}
