/*
 * Shows the detail screen for one storyboard and turns the view model's state and events into
 * toolbar, snackbar, popup and animation changes. onViewCreated binds the view model, inflates the
 * toolbar menu, installs the ripple background and then hands over the storyboard id taken from
 * the arguments. The view-lifecycle observers pad the toolbar for window insets, show the share
 * item only while a share intent exists, and show or clear a location permission snackbar.
 * handleUiEvent handles starting a storyboard, info popups and requirement highlights, and passes
 * every other event to the base class.
 */
package com.syviro.metaverse.ui.detail.storyboard

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import com.syviro.metaverse.R
import com.syviro.metaverse.databinding.ActivityStoryboardDetailBinding
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import com.syviro.metaverse.ui.detail.QrCodeBottomSheetFragment
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel.HighlightRequirements
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel.InfoWindow
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel.StartStoryboard

/**
 * The storyboard detail screen.
 */
class StoryboardDetailFragment :
        MainActivity.Fragment<StoryboardDetailViewModel, ActivityStoryboardDetailBinding>(),
        Toolbar.OnMenuItemClickListener {

    /**
     * The background to show when the requirements are highlighted.
     */
    private val rippleBackgroundDrawable by lazy {
        // Built lazily because it needs a context; the first access is in onViewCreated, after the
        // fragment is attached.
        val color = ContextCompat.getColor(requireContext(), R.color.requirement_highlight_ripple_color)
        // The velocity dimension is divided by 1000 before it is passed to the drawable.
        val velocity = resources.getDimension(R.dimen.storyboard_requirement_ripple_velocity) / 1000f
        RippleBackgroundDrawable(color, velocity, 200L, 250L)
    }

    /**
     * Tracks the snackbar currently shown, so that a newly shown one dismisses the one before it.
     */
    private val snackbarCallback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        private var currentSnackbar: Snackbar? = null

        override fun onShown(transientBottomBar: Snackbar?) {
            // The new snackbar is recorded before the previous one is dismissed, so the previous
            // one's onDismissed no longer matches and cannot clear the new reference.
            if (currentSnackbar != transientBottomBar) {
                val previous = currentSnackbar
                currentSnackbar = transientBottomBar
                previous?.dismiss()
            }
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            // A late dismissal of an older snackbar leaves the newer one tracked.
            if (currentSnackbar == transientBottomBar) {
                currentSnackbar = null
            }
        }

    }

    override val viewModelClass = StoryboardDetailViewModel::class.java

    override fun buildBindings(inflater: LayoutInflater, container: ViewGroup?) =
            ActivityStoryboardDetailBinding.inflate(inflater, container, false)

    /**
     * Read from the arguments on every access; the !! throws if the fragment has no arguments.
     */
    private val storyboardId get() = StoryboardDetailFragmentArgs.fromBundle(arguments!!).storyboardId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.toolbar.apply {
            inflateMenu(R.menu.storyboard_detail)
            setOnMenuItemClickListener(this@StoryboardDetailFragment)
        }
        binding.mainContainer.background = rippleBackgroundDrawable
        // Called after binding.viewModel is set, so the layout is bound before the id reaches the
        // view model.
        viewModel.setStoryboardId(storyboardId)
    }

    override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
        super.onViewLifecycleOwnerCreated(viewLifecycleOwner)

        activityViewModel.systemWindowInsets.observe(viewLifecycleOwner, Observer {
            // Only the top padding changes, to the top inset, or 0 while insets are null.
            binding.toolbar.run { setPadding(paddingLeft, it?.top ?: 0, paddingRight, paddingBottom) }
        })

        viewModel.shareIntent.observe(viewLifecycleOwner, Observer {
            binding.toolbar.menu.findItem(R.id.share)?.isVisible = it != null
        })

        viewModel.needsLocationPermissions.observe(viewLifecycleOwner, Observer {
            // Null counts as false, so the else branch runs and clears the snackbar.
            if (it == true) {
                handleUiEvent(
                        UiEvent.SnackbarSpec(
                                getString(R.string.storyboard_detail_location_permission),
                                duration = BaseTransientBottomBar.LENGTH_INDEFINITE,
                                action = UiEvent.ActionSpec("GRANT") {
                                    requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
                                }))
            } else {
                // Passes a spec with no text to handleUiEvent instead of a permission message.
                handleUiEvent(UiEvent.SnackbarSpec(null))
            }
        })
    }

    /**
     * Returns true when the event was handled here; unknown events return whatever the base class
     * returns.
     */
    override fun handleUiEvent(event: UiEvent): Boolean {
        when (event) {
            is StartStoryboard -> {
                // The storyboard is added to history before its activity starts.
                viewModel.addStoryboardToHistory()
                startActivity(event.intent)
            }
            is InfoWindow -> {
                // If the anchor id is not in the layout, the event is still consumed and no popup
                // appears.
                val anchor = binding.root.findViewById<View>(event.anchor) ?: return true
                val textView = AppCompatTextView(requireContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    text = event.message
                    maxWidth = resources.getDimensionPixelSize(R.dimen.storyboard_requirement_info_window_max_width)
                    val padding = resources.getDimensionPixelSize(R.dimen.map_info_window_padding)
                    setPadding(padding, padding, padding, padding)
                    // Measured with no size limit, so maxWidth caps the width and long text wraps;
                    // the measured size then sizes the popup.
                    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                }
                PopupWindow(textView, textView.measuredWidth, textView.measuredHeight).apply {
                    isFocusable = true
                    setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.bg_requirement_info_window, null))
                    // Elevation is only set on Lollipop and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        elevation = resources.getDimension(R.dimen.toolbar_elevation)
                    }
                    showAsDropDown(anchor)
                }
            }
            is HighlightRequirements -> {
                val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.storyboard_requirement_highlight)
                for (view in listOf(binding.reqBluetooth, binding.reqLocation, binding.reqRepeat)) {
                    // Hidden requirement views are skipped; each visible one starts the same
                    // animation instance.
                    if (view.visibility == View.VISIBLE) {
                        view.startAnimation(anim)
                        // The ripple starts at the view's centre, e.g. left 100, right 300, top
                        // 40, bottom 80 gives (200, 60).
                        rippleBackgroundDrawable.ripple((view.left + view.right) / 2f, (view.top + view.bottom) / 2f)
                    }
                }
            }
            else -> return super.handleUiEvent(event)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Called after the base onResume.
        viewModel.onResume()
    }

    /**
     * Returns true for the flag, pin and share items and false for any other.
     */
    override fun onMenuItemClick(item: MenuItem) = when (item.itemId) {
        R.id.flag -> {
            viewModel.flagStoryboard()
            true
        }
        R.id.pin -> {
            viewModel.pinToLauncher()
            true
        }
        R.id.share -> {
            viewModel.shareIntent.value?.let {
                // Passes both the share text and the whole intent; the !! throws if the intent has
                // no EXTRA_TEXT.
                QrCodeBottomSheetFragment.newInstance(it.getStringExtra(Intent.EXTRA_TEXT)!!, it)
                        .show(childFragmentManager, "QR_CODE_DIALOG")
            }
            true
        }
        else -> false
    }
}
