/*
 * Shows one list that switches between paged history entries and search results, depending on
 * which of the two the view model's content currently carries. Touches and editor actions on the
 * search bar clear the query or hide the keyboard, and a collapsing app bar fades the scan button.
 * A ScanBarcode UI event starts the scanner activity for a result. A successful scan's "raw_value"
 * extra goes to the view model as a Uri, and a loading dialog stays up while the view model
 * reports that it is resolving. After each layout pass, nested scrolling is turned off when every
 * item already fits on screen.
 */
package com.syviro.metaverse.ui.main.history

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.net.toUri
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syviro.metaverse.MainDirections
import com.syviro.metaverse.R
import com.syviro.metaverse.databinding.FragmentHistoryBinding
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.repository.api.model.SearchResultItem
import com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import com.syviro.metaverse.ui.barcode.BarcodeScanActivity
import com.syviro.metaverse.ui.main.MainFragment
import com.syviro.metaverse.ui.recyclerview.adapter.HistoryAdapter
import com.syviro.metaverse.ui.recyclerview.adapter.SearchAdapter
import com.google.android.material.appbar.AppBarLayout
import java.util.concurrent.TimeUnit

class HistoryFragment : MainActivity.Fragment<HistoryViewModel, FragmentHistoryBinding>(),
    SearchAdapter.OnItemClickListener, HistoryAdapter.OnHistoryItemClickListener {

    /**
     * Both adapters live as long as the fragment, so the RecyclerView can swap between them and
     * each keeps its own list.
     */
    private val queryAdapter = SearchAdapter(this)
    private val historyAdapter = HistoryAdapter(this)

    private val verticalListSpacing by lazy {
        resources.getDimensionPixelSize(R.dimen.vertical_list_spacing)
    }

    /**
     * Built on first access with requireContext(), so it must first be read while the fragment is
     * attached; the same dialog is reused for every show and dismiss.
     */
    private val resolvingBarcodeUriAlertDialog by lazy {
        val view = layoutInflater.inflate(R.layout.dialog_loading, null)
        val message = view.findViewById<TextView>(R.id.message)
        message.text = "Redirecting..."

        AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
    }

    override val viewModelClass = HistoryViewModel::class.java

    override fun buildBindings(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHistoryBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed against the fragment's own lifecycle rather than the view's; events whose get()
        // yields null are skipped.
        historyAdapter.uiEvent.observe(this) { event ->
            event?.get()?.run()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        binding.recyclerView.run {
            // History is attached first; the content observer replaces it with the query adapter
            // once a query result arrives.
            adapter = historyAdapter

            // Edge items get the full spacing and inner edges get half, so two neighbours add up
            // to one full gap; with spacing 16, the first item's top is 16, the gap between items
            // is 8+8=16 and the last item's bottom is 16.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val adapter = parent.adapter ?: return
                    val itemCount = adapter.itemCount

                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = verticalListSpacing
                    } else {
                        outRect.top = verticalListSpacing / 2
                    }

                    if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                        outRect.bottom = verticalListSpacing
                    } else {
                        outRect.bottom = verticalListSpacing / 2
                    }
                }
            })

            addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))

            // Runs after every layout pass, so the decision follows the current item count and
            // sizes.
            viewTreeObserver.addOnGlobalLayoutListener {
                val turnOff = turnOffNestedScrollingIfEnoughItems(binding.recyclerView)
                // When nested scrolling is about to be switched off, the app bar is expanded
                // without animation first, so it cannot stay collapsed while the list no longer
                // scrolls it.
                if (turnOff && binding.recyclerView.isNestedScrollingEnabled) {
                    binding.appBarLayout.setExpanded(true, false)
                }
                binding.recyclerView.isNestedScrollingEnabled = !turnOff
            }
        }

        // Index 2 of compoundDrawablesRelative is the end drawable; the tappable zone is its width
        // plus paddingEnd, measured back from the view's right edge. With a 48px drawable, 16px
        // padding and right at 1000, touches at 936 or beyond count.
        binding.searchBar.setOnTouchListener { view, event ->
            val drawable: Drawable? = binding.searchBar.compoundDrawablesRelative[2]
            val clearButtonWidth =
                if (drawable != null) (drawable.bounds.width() + binding.searchBar.paddingEnd)
                else -1

            // Only a release that comes within the long-press timeout counts as a tap on the clear
            // zone; returning false leaves all other touches to the normal EditText handling.
            if (event.action == MotionEvent.ACTION_UP) {
                val eventDurationMillis = event.eventTime - event.downTime
                if (eventDurationMillis <= ViewConfiguration.getLongPressTimeout()
                    && event.rawX >= view.right - clearButtonWidth
                ) {
                    viewModel.queryText.value = null
                    return@setOnTouchListener true
                }
            }

            false
        }

        // The search action only hides the keyboard and is consumed; other actions fall through.
        binding.searchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInputFromWindow()
                true
            } else {
                false
            }
        }

        // verticalOffset runs from 0 down to -totalScrollRange, so alpha runs from 1 down to 0;
        // with a range of 200 and an offset of -150, alpha is 0.25 and the button is disabled
        // because it is not above 0.25.
        binding.appBarLayout.addOnOffsetChangedListener(

            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val alpha = 1 + verticalOffset.toFloat() / appBarLayout.totalScrollRange
                binding.scanQrCode.alpha = alpha
                binding.scanQrCode.isEnabled = alpha > .25f
            })
    }

    override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
        super.onViewLifecycleOwnerCreated(viewLifecycleOwner)

        // Pads the app bar below the system bars; null insets give no padding.
        activityViewModel.systemWindowInsets.observe(viewLifecycleOwner) { rect ->
            binding.appBarLayout.updatePadding(top = rect?.top ?: 0)
        }

        // A query result wins over history; when both are null, the list is left as it is.
        viewModel.getContent().observe(viewLifecycleOwner) { content ->
            when {
                content?.queryResult != null -> setQueryAdapter(content.queryResult)
                content?.history != null -> setHistoryAdapter(content.history)
            }
        }

        // A null value is ignored, and the isShowing checks keep show and dismiss from being
        // called twice in a row.
        viewModel.isResolvingBarcodeUri().observe(viewLifecycleOwner) { isResolving ->
            if (isResolving == true && !resolvingBarcodeUriAlertDialog.isShowing) {
                resolvingBarcodeUriAlertDialog.show()
            } else if (isResolving == false && resolvingBarcodeUriAlertDialog.isShowing) {
                resolvingBarcodeUriAlertDialog.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Reading isShowing builds the lazy dialog if it was never used; a dialog still showing is
        // dismissed before the view goes away.
        if (resolvingBarcodeUriAlertDialog.isShowing) {
            resolvingBarcodeUriAlertDialog.dismiss()
        }
        super.onDestroyView()
    }

    override fun handleUiEvent(event: UiEvent): Boolean {
        return when (event) {
            is HistoryViewModel.ScanBarcode -> {
                launchBarcodeScanner()
                true
            }
            else -> {
                super.handleUiEvent(event)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            BARCODE_SCANNER_REQUEST_CODE -> onBarcodeScannerResult(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onItemClicked(item: SearchResultItem) {
        when (item.type) {
            SearchResultItem.Type.USER_PROFILE -> {
                // Tapping the current user goes through the parent MainFragment's profile target,
                // so the parent must be a MainFragment or the cast throws; other users open a
                // profile screen with a toolbar.
                if (viewModel.currentUserId == item.id) {
                    (parentFragment as MainFragment).navigateTo(MainFragment.NavigationTarget.PROFILE)
                } else {
                    findNavController().navigate(
                        MainDirections.globalToUserProfileFragment(item.id, null)
                            .setHasToolbar(true)
                    )
                }
            }
            SearchResultItem.Type.GROUP -> {
                findNavController().navigate(
                    MainDirections.globalToGroupDetailFragment(item.id)
                )
            }
            SearchResultItem.Type.STORYBOARD -> {
                findNavController().navigate(
                    MainDirections.globalToStoryboardDetailFragment(item.id)
                )
            }
        }
    }

    override fun onHistoryItemClicked(item: StoryboardHistoryEntity) {
        findNavController().navigate(
            MainDirections.globalToStoryboardDetailFragment(item.storyboardId)
        )
    }

    private fun setQueryAdapter(queryResult: Resource<List<SearchResultItem>?>) {
        // data may be null, in which case an empty list is submitted.
        val items = queryResult.data
        queryAdapter.submitList(items)

        // The adapter is reassigned only when it differs, so repeated updates don't reattach it
        // and rebind every row.
        if (binding.recyclerView.adapter != queryAdapter) {
            binding.recyclerView.adapter = queryAdapter
        }
    }

    private fun setHistoryAdapter(history: PagedList<StoryboardHistoryEntity>) {
        historyAdapter.submitList(history)

        if (binding.recyclerView.adapter != historyAdapter) {
            binding.recyclerView.adapter = historyAdapter
        }
    }

    /**
     * @return `true` if nested scrolling should be turned off, otherwise `false`
     */
    private fun turnOffNestedScrollingIfEnoughItems(recyclerView: RecyclerView): Boolean {
        (recyclerView.layoutManager as LinearLayoutManager).run {

            // Enable nested scrolling only
            // if the RecyclerView content snapped to the top is taller than RecyclerView height.

            val itemCount = this.itemCount
            val firstCompletelyVisibleItemIndex =
                findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItemIndex =
                findLastCompletelyVisibleItemPosition()
            // With no completely visible item, the count is 0; with items 0 to 4 fully visible, it
            // is 5, and an itemCount of 5 turns nested scrolling off. An empty list gives 0 >= 0,
            // which also turns it off.
            val traversalItemCount =
                if (firstCompletelyVisibleItemIndex == RecyclerView.NO_POSITION) 0
                else lastCompletelyVisibleItemIndex - firstCompletelyVisibleItemIndex + 1

            if (traversalItemCount >= itemCount) return true
            return false
        }
    }

    private fun launchBarcodeScanner() {
        val context = requireContext()
        // The activity options apply R.anim.slide_down as the enter animation and no exit
        // animation.
        startActivityForResult(
            BarcodeScanActivity.getIntent(context, R.anim.slide_up),
            BARCODE_SCANNER_REQUEST_CODE,
            ActivityOptionsCompat.makeCustomAnimation(
                requireContext(),
                R.anim.slide_down,
                0
            ).toBundle()
        )
    }

    private fun onBarcodeScannerResult(resultCode: Int, data: Intent?) {
        val rawValueUri = data?.getStringExtra("raw_value")?.toUri()
        // A cancelled scan or a missing "raw_value" extra is ignored.
        if (resultCode == Activity.RESULT_OK && rawValueUri != null) {
            viewModel.resolveBarcodeUri(rawValueUri)
        }
    }

    companion object {
        private val MILLIS_IN_DAY = TimeUnit.DAYS.toMillis(1L)
        private val MILLIS_IN_WEEK = MILLIS_IN_DAY * 7
        /**
         * Identifies the scanner result in onActivityResult.
         */
        private const val BARCODE_SCANNER_REQUEST_CODE = 1
    }
}
