/*
 * Hosts three pages (history, favorites and profile) in a ViewPager paired with a bottom
 * navigation bar, using MainFragmentViewModel as the go-between. Page requests come from the
 * start-up argument or from bar selections routed to the view model, and return as events that
 * navigateTo turns into a pager position. Swiping the pager in turn updates the bar's selected
 * item. The pager positions, bar item ids and NavigationTarget order must stay aligned in every
 * mapping here.
 */
package com.syviro.metaverse.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.syviro.metaverse.R
import com.syviro.metaverse.databinding.FragmentMainBinding
import com.syviro.metaverse.ui.BaseFragment
import com.syviro.metaverse.ui.main.favorites.FavoritesFragment
import com.syviro.metaverse.ui.main.history.HistoryFragment
import com.syviro.metaverse.ui.main.profile.ProfileContainerFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Lets a layout bind the bar's onNavigationItemSelected attribute through
 * setOnNavigationItemSelectedListener, so the view model, which implements that listener, can be
 * passed as the handler.
 */
@BindingMethods(BindingMethod(
    type = BottomNavigationView::class,
    attribute = "onNavigationItemSelected",
    method = "setOnNavigationItemSelectedListener"
))
class MainFragment : BaseFragment() {

    /**
     * Created on first use, which is the navigateTo call in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MainFragmentViewModel::class.java)
    }

    private lateinit var binding: FragmentMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page argument indexes NavigationTarget by ordinal, so 2 selects PROFILE; an index
        // outside 0..2 throws. The event waits in the view model until it is observed after the
        // view exists.
        viewModel.navigateTo(
            NavigationTarget.values()[MainFragmentArgs.fromBundle(arguments!!).page])
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.viewPager.adapter = MainPagerAdapter(childFragmentManager)
        binding.viewPager.addOnPageChangeListener(OnPageChangeListener())
    }

    override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = viewLifecycleOwner
        // Observed with the view lifecycle, so the pending start-up event is applied only once the
        // pager and its adapter are set up.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            event?.get()?.let(::navigateTo)
        }
    }

    fun navigateTo(target: NavigationTarget) {
        // Changing currentItem fires onPageSelected, which moves the bar selection to match.
        binding.viewPager.currentItem = when (target) {
            NavigationTarget.HISTORY -> 0
            NavigationTarget.FAVORITES -> 1
            NavigationTarget.PROFILE -> 2
        }
    }

    private inner class MainPagerAdapter(fm: FragmentManager)
        : FragmentStatePagerAdapter(fm) {

        /**
         * Positions must match navigateTo and onPageSelected: 0 history, 1 favorites, 2 profile.
         */
        override fun getItem(position: Int) = when (position) {
            0 -> HistoryFragment()
            1 -> FavoritesFragment()
            2 -> ProfileContainerFragment()
            else -> throw IllegalArgumentException(
                "Invalid adapter position $position")
        }

        override fun getCount() = 3
    }

    private inner class OnPageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        /**
         * Keeps the bottom bar in step with swipes.
         */
        override fun onPageSelected(position: Int) {
            val selectedItemId = when (position) {
                0 -> R.id.history
                1 -> R.id.favorites
                2 -> R.id.profile
                else -> throw IllegalStateException("Invalid selected position $position")
            }
            // Selecting a new bar item calls its listener, which goes back through the view model
            // to navigateTo. That call sets the page already shown, so no further page change
            // fires and the loop stops.
            binding.bottomAppBar.selectedItemId = selectedItemId
        }

    }

    /**
     * Declaration order is the ordinal the page argument uses in onCreate, so reordering changes
     * which page an index opens.
     */
    enum class NavigationTarget {
        HISTORY, FAVORITES, PROFILE
    }
}
