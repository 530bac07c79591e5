/*
 * Covers resolving a username into a profile. Tapping one's own name on a storyboard leads to the
 * main screen's profile tab. An unknown name leaves the lookup screen in place with its message.
 */
package com.syviro.metaverse.ui.detail.user.resolve

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.syviro.metaverse.MainDirections
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.waitFor
import com.syviro.metaverse.ui.detail.awaitProfileTab
import com.syviro.metaverse.ui.detail.awaitScreen
import com.syviro.metaverse.ui.detail.find
import com.syviro.metaverse.ui.detail.openLink
import com.syviro.metaverse.ui.detail.signInAsAlice
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailFragment
import com.syviro.metaverse.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class ResolveUsernameTest : WithBackend() {
    @Test
    fun onesOwnNameOpensTheProfileTab() {
        signInAsAlice()
        val activity = openLink("meta://e/sb-lighthouse")
        val detail = activity.awaitScreen<StoryboardDetailFragment>()
        waitFor(what = "the creator's button") { detail.find<TextView>(R.id.username).text == "@alice" }
        // The creator of sb-lighthouse is the signed-in account, so this tap resolves to the own
        // profile.
        detail.find<View>(R.id.username).performClick()

        activity.awaitScreen<MainFragment>()
        // Page 2 of the main view pager is the profile tab.
        assertEquals(2, activity.findViewById<ViewPager>(R.id.view_pager).currentItem)
        val profile = activity.awaitProfileTab()
        waitFor(what = "alice's profile") { profile.find<TextView>(R.id.username).text == "alice" }
    }

    @Test
    fun anUnknownNameStaysOnTheLookupWithItsMessage() {
        val activity = openLink("meta://e/sb-forest")
        activity.awaitScreen<StoryboardDetailFragment>()
        activity.findNavController(R.id.nav_host_fragment).navigate(MainDirections.globalToResolveUsernameFragment("nobody"))
        val screen = activity.awaitScreen<ResolveUsernameFragment>()
        // The test runs its own lookup of the same name to learn when the backend has answered,
        // because the screen shows no change when the lookup fails.
        val lookup = activity.metaRepository.resolveUsername("nobody").apply { observeForever { } }
        waitFor(what = "the failed lookup") { lookup.value?.status == Status.ERROR }

        // After the failed lookup the navigator stays on the resolve destination, and the message
        // keeps its looking-up text.
        assertEquals(R.id.resolveUsernameFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertEquals("Looking up @nobody…", screen.find<TextView>(R.id.message).text)
    }
}
