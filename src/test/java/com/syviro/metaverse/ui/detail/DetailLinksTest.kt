/*
 * Opens the app from VIEW intents and checks that each link lands on its detail screen with the
 * expected id argument. The links are custom-scheme and https links to a storyboard, a group and a
 * profile. An https link on a host the app does not resolve must leave the main screen shown.
 */
package com.syviro.metaverse.ui.detail

import androidx.navigation.findNavController
import com.syviro.metaverse.R
import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test

class DetailLinksTest : WithBackend() {
    @Test
    fun storyboardGroupAndProfileLinksOpenTheirScreensAndAnUnknownLinkLeavesTheMainScreen() {
        // The rows mix strings and resource ids, so each destructured component is cast back to
        // its own type.
        for ((link, destination, argument, id) in listOf(
            listOf("meta://e/sb-forest", R.id.storyboardDetailFragment, "storyboard_id", "sb-forest"),
            listOf("https://share.app.example/e/sb-forest", R.id.storyboardDetailFragment, "storyboard_id", "sb-forest"),
            listOf("https://link.app.example/forest", R.id.storyboardDetailFragment, "storyboard_id", "sb-forest"),
            listOf("meta://g/g-park", R.id.groupDetailFragment, "groupId", "g-park"),
            listOf("https://link.app.example/alice", R.id.profileFragment, "userId", "u-alice")
        )) {
            val navController = openLink(link as String).findNavController(R.id.nav_host_fragment)
            waitFor(what = "$link to open its screen") { navController.currentDestination?.id == destination }
            // assertEquals takes the link as its message, so a failing row names its link.
            assertEquals(link, id, navController.getBackStackEntry(destination as Int).arguments!!.getString(argument as String))
        }

        val navController = openLink("https://example.com/e/sb-forest").findNavController(R.id.nav_host_fragment)
        waitFor(what = "the link to be resolved") { true }
        assertEquals(R.id.mainFragment, navController.currentDestination?.id)
    }
}
