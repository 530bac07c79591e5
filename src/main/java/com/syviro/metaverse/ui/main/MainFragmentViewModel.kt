/*
 * Relays page requests to MainFragment. Direct navigateTo calls and bottom-bar selections both
 * become NavigationTargets wrapped in an Event on a LiveData that the fragment observes.
 */
package com.syviro.metaverse.ui.main

import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.syviro.metaverse.R
import com.syviro.metaverse.ui.main.MainFragment.NavigationTarget
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.syviro.sdk.Event
import javax.inject.Inject

class MainFragmentViewModel @Inject constructor() : ViewModel(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Only exposed as read-only LiveData, so only this class can post targets.
     */
    private val _navigationEvent = MediatorLiveData<Event<NavigationTarget>>()
    val navigationEvent: LiveData<Event<NavigationTarget>>
        get() = _navigationEvent

    fun navigateTo(target: NavigationTarget) {
        _navigationEvent.value = Event(target)
    }

    /**
     * Unknown item ids return false, which tells the bar not to select the item; known ids are
     * mapped to a target, posted, and return true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val target = when (item.itemId) {
            R.id.history -> NavigationTarget.HISTORY
            R.id.favorites -> NavigationTarget.FAVORITES
            R.id.profile -> NavigationTarget.PROFILE
            else -> return false
        }
        navigateTo(target)
        return true
    }
}
