/*
 * Checks the user profile screen in four ways: reaching another user's profile from a storyboard's
 * creator button, following and unfollowing, the own profile's settings button, and the own
 * profile tab with its storyboard and inventory tabs. Each test reaches a profile through the
 * storyboard detail screen or the profile tab helper. It then reads texts from the views once the
 * backend has filled them.
 */
package com.syviro.metaverse.ui.detail.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.syviro.metaverse.MainDirections
import com.syviro.metaverse.R
import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.waitFor
import com.syviro.metaverse.ui.detail.awaitScreen
import com.syviro.metaverse.ui.detail.find
import com.syviro.metaverse.ui.detail.item.ItemDetailDialogFragment
import com.syviro.metaverse.ui.detail.openLink
import com.syviro.metaverse.ui.detail.openProfileTab
import com.syviro.metaverse.ui.detail.texts
import com.syviro.metaverse.ui.detail.signInAsAlice
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailFragment
import com.syviro.metaverse.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class ProfileTest : WithBackend() {
    /** Bruno's profile, opened from his username button on one of his storyboards. */
    private fun openBruno(): ProfileFragment {
        val activity = openLink("meta://e/sb-forest")
        val detail = activity.awaitScreen<StoryboardDetailFragment>()
        waitFor(what = "the creator's button") { detail.find<TextView>(R.id.username).text == "@bruno" }
        detail.find<View>(R.id.username).performClick()
        val profile = activity.awaitScreen<ProfileFragment>()
        // Waits until three storyboard rows are attached, so callers can read the whole profile
        // without a wait of their own.
        waitFor(what = "bruno's storyboards") { profile.find<RecyclerView>(R.id.recycler_view).childCount == 3 }
        return profile
    }

    @Test
    fun anotherUsersProfileShowsNameBylineCountsAndStoryboards() {
        val profile = openBruno()
        // texts gathers the texts of the view tree in order, so this also fixes the layout order:
        // name, counts with their labels, follow button, byline and the three storyboard titles.
        assertEquals(
            listOf("bruno", "2", "Followers", "0", "Following", "Follow", "Storyteller", "Museum Hall", "Statue Story", "Forest Guide"),
            texts(profile.requireView())
        )
    }

    @Test
    fun followAndUnfollowChangeTheCounts() {
        val profile = openBruno()
        val button = profile.find<TextView>(R.id.toggle_follow)
        button.performClick()
        // Following raises the follower count from 2 to 3 and flips the button to Unfollow;
        // unfollowing undoes both.
        waitFor(what = "the follow") { button.text == "Unfollow" && profile.find<TextView>(R.id.followers).text == "3" }
        button.performClick()
        waitFor(what = "the unfollow") { button.text == "Follow" && profile.find<TextView>(R.id.followers).text == "2" }
    }

    @Test
    fun theOwnProfileOnItsOwnScreenOpensTheSettings() {
        signInAsAlice()
        val activity = openLink("meta://e/sb-lighthouse")
        activity.awaitScreen<StoryboardDetailFragment>()
        // Navigates with hasToolbar set, which opens the own profile as a standalone screen, where
        // the follow button reads Settings.
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(MainDirections.globalToUserProfileFragment("u-alice", null).setHasToolbar(true))
        val profile = activity.awaitScreen<ProfileFragment>()
        val button = profile.find<TextView>(R.id.toggle_follow)
        waitFor(what = "the settings button") { button.text == "Settings" }
        button.performClick()
        activity.awaitScreen<SettingsFragment>()
    }

    @Test
    fun ownProfileShowsStoryboardsAndInventoryTabsAndAnItemOpensItsDialog() {
        signInAsAlice()
        val profile = openProfileTab()
        val list = profile.find<RecyclerView>(R.id.recycler_view)
        waitFor(what = "alice's storyboards") { texts(list) == listOf("Lighthouse Welcome") }
        assertEquals(listOf("Storyboards", "Inventory"), texts(profile.find(R.id.tab_layout)))

        // Tab index 1 is Inventory, according to the tab labels checked above.
        profile.find<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // Each inventory row gives an item name followed by its count.
        waitFor(what = "alice's inventory") { texts(list) == listOf("Brass key", "2", "Lantern", "1") }
        (list.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // The dialog is looked up by tag among the profile's child fragments, with a nullable cast
        // because it may not exist yet while polling.
        waitFor(what = "the item dialog") {
            (profile.childFragmentManager.findFragmentByTag("ITEM_DETAIL_DIALOG") as ItemDetailDialogFragment?)?.view
                ?.let { texts(it) } == listOf("2", "Brass key", "Opens the old gate")
        }
    }
}
