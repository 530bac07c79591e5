/*
 * Tests the SDK's entry object against the test backend that WithBackend provides. Each test first
 * initializes Meta with the account's token, then starts a call that completes in the background,
 * and polls with waitFor until the returned value or the server's state shows the result.
 */
package io.syviro.sdk

import android.app.Application

import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.waitFor

import io.syviro.sdk.model.StoryboardSummary

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@Config(application = Application::class)
class MetaTest : WithBackend() {

    @Before
    fun initialize() = Meta.initialize(RuntimeEnvironment.getApplication(), "u-alice_alice-token")

    @Test
    fun loadStoryboardSummaryGivesTheStoryboardsSummary() {
        // The summary arrives asynchronously, so its value is polled until it becomes Success
        // before the data is read.
        val summary = Meta.loadStoryboardSummary("sb-forest")
        waitFor(what = "the summary") { summary.value is Result.Success }
        // The expected image URL is built from server.url(), so the comparison holds for whatever
        // address the test server runs on.
        assertEquals(
            StoryboardSummary("sb-forest", server.url() + "images/388e3c.png", "Forest Guide", "A guide leads you through the woods"),
            (summary.value as Result.Success).data
        )
    }

    @Test
    fun identifyIdentifiesTheUserWithTheBackend() {
        Meta.identify("player-42")
        // identify reaches the backend in the background, so the test polls the server's list of
        // identified users.
        waitFor(what = "the user to be identified") { "player-42" in server.identified() }
    }
}
