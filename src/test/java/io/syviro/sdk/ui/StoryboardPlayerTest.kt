/*
 * Drives StoryboardActivity end to end under Robolectric against the test backend. The play helper
 * initializes Meta and then launches the activity through Meta's own intent. Extension helpers on
 * the activity wait for a line of dialogue, a response button, the error snackbar or the close
 * reason. Tests move the player either through the UI (clicks, editor actions, drag events, the
 * back key, the popup menu) or by calling the view model's transition directly through goTo.
 * Results are checked through the close reason in the activity's result intent and through the
 * answers, completions and reports the server recorded. Some tests switch to a refused token
 * partway through, then restore the good one before tapping Try again.
 */
package io.syviro.sdk.ui

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.DialogInterface
import android.os.Looper
import android.view.DragEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.setUpActivity
import com.syviro.metaverse.testing.waitFor

import io.syviro.sdk.Meta
import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.ProcessResponseResponse
import io.syviro.sdk.ui.scene.character.adapter.DragItemData
import io.syviro.sdk.ui.widget.RevealingTextView

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowDialog

/**
 * Uses the bare Application class instead of the one declared in the manifest; each test sets up
 * the SDK itself through Meta.initialize.
 */
@Config(application = Application::class)
class StoryboardPlayerTest : WithBackend() {

    /** Starts the player the way the app does: Meta set up with the account's token, then its intent. */
    private fun play(storyboardId: String): StoryboardActivity {
        val app = RuntimeEnvironment.getApplication()
        // Initialized before the intent is built and the activity created, in the same order a
        // host app follows.
        Meta.initialize(app, "u-alice_alice-token")
        // setUpActivity returns the activity's controller; get() hands back the created activity.
        return setUpActivity(StoryboardActivity::class.java, Meta.getStoryboardIntent(app, storyboardId)).get()
    }

    /**
     * This is an activity-scoped lookup, so every call returns the one StoryboardViewModel kept
     * for this activity, and tests can read and drive the player's state directly.
     */
    private val StoryboardActivity.viewModel get() = ViewModelProviders.of(this).get(StoryboardViewModel::class.java)

    /** Moves to a scene the way the player follows the backend's answer. */
    private fun StoryboardActivity.goTo(sceneId: String) = apply {
        // Waits until a scene is current, so the jump happens after the storyboard has loaded.
        waitFor(what = "the storyboard") { viewModel.currentScene.value != null }
        // Passes the SCENE type with a scene id, the same shape as a backend answer that names the
        // next scene.
        viewModel.transition(ProcessResponseResponse.Type.SCENE, sceneId)
    }

    private fun StoryboardActivity.waitForDialogue(text: String) = waitFor(what = "the dialogue '$text'") {
        // The check needs both isRevealed and an exact text match, so a line that is still being
        // revealed does not count. The safe call keeps the check false until the dialogue view
        // exists.
        findViewById<RevealingTextView>(R.id.dialogue)?.let { it.isRevealed && it.text.toString() == text } == true
    }

    private fun StoryboardActivity.closeReason(): Int {
        // The result is read only after finish has been called on the activity.
        waitFor(what = "the player to close") { isFinishing }
        // If the result carries no close reason, this returns -1, which matches none of the
        // CloseReason values compared against it.
        return shadowOf(this).resultIntent.getIntExtra(Meta.StoryboardResult.CLOSE_REASON, -1)
    }

    private fun StoryboardActivity.response(text: String): Button {
        // Set inside the polling lambda so the matching button can be returned once waitFor
        // finishes.
        var button: Button? = null
        waitFor(what = "the response '$text'") {
            // The scene fragment and its list come once the storyboard has loaded
            val list = findViewById<RecyclerView>(R.id.button_view) ?: return@waitFor false
            // Only the children the RecyclerView currently has attached are searched, so the
            // response has to be laid out. find picks the first button with the matching text.
            button = (0 until list.childCount).map { list.getChildAt(it).findViewById<Button>(R.id.response) }.find { it.text == text }
            // isShown also requires every ancestor to be visible, not only the button itself.
            button?.isShown == true
        }
        // Holds the button from the check that passed.
        return button!!
    }

    @Test
    fun playShowsTheFirstScene() {
        play("sb-forest").waitForDialogue("Hello traveller! Where to?")
    }

    @Test
    fun storyboardThatFailsToLoadOffersToTryAgain() {
        val player = play("sb-nowhere")
        // The error is read from the view model, not from the screen. message and actionId are
        // string resource ids and are compared directly.
        waitFor(what = "the load error") { player.viewModel.error.value?.message == R.string.load_experience_error }
        assertEquals(R.string.try_again, player.viewModel.error.value?.actionId)
    }

    @Test
    fun buttonResponseMovesToTheSceneItsTransitionNames() {
        val player = play("sb-forest")
        player.waitForDialogue("Hello traveller! Where to?")
        player.response("Into the woods").performClick()
        // The riddle's line appearing shows that the click led to the scene named by this
        // response's transition.
        player.waitForDialogue("What has roots nobody sees?")
    }

    @Test
    fun inputResponseSendsTheTypedText() {
        // goTo jumps straight to the riddle without clicking through the first scene.
        val player = play("sb-forest").goTo("s-riddle")
        player.waitForDialogue("What has roots nobody sees?")
        player.findViewById<EditText>(R.id.response_inputtext).apply {
            setText("A tree")
            // IME_ACTION_DONE submits the typed text the same way a keyboard's Done key would.
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        player.waitForDialogue("Show me the key.")
        // The next scene appearing shows the send finished. The server record then confirms the
        // response id and the exact typed text.
        assertTrue(server.answers().any { it.responseId == "r-answer" && it.text == "A tree" })
    }

    @Test
    fun itemResponseSendsTheItemDroppedOnTheCharacter() {
        val player = play("sb-forest").goTo("s-gate")
        player.waitForDialogue("Show me the key.")
        // Waits until the rail's count reads 2 before dragging, so the rail has bound the scene's
        // items.
        waitFor(what = "the key in the item rail") { player.findViewById<TextView>(R.id.count)?.text == "2" }
        // What the rail's item hands to the drag, dropped where the character stands
        val key = player.viewModel.currentScene.value!!.responses!![0].items[0]
        // Serialized with Gson, so the drop handler receives JSON that names response r-key and
        // the key item.
        val clip = ClipData.newPlainText("ResponseItem", Gson().toJson(DragItemData("r-key", key)))
        val character = player.findViewById<View>(R.id.character)
        // getLocationInWindow gives the character's top-left corner in window coordinates, the
        // same space as the decor view that receives the events. For example, at (100, 400) with a
        // size of 200x300, the drop lands at (200, 550).
        val at = IntArray(2).also { character.getLocationInWindow(it) }
        player.window.decorView.apply {
            // On Android a view receives later drag events only if it accepted
            // ACTION_DRAG_STARTED, so the start event with the clip description is sent before the
            // drop.
            dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setClipDescription(clip.description).build())
            dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setClipData(clip)
                .setX(at[0] + character.width / 2F).setY(at[1] + character.height / 2F).build())
        }
        // The server first has to record response r-key together with item-key; after that the
        // backend's answer moves the player to the reward scene.
        waitFor(what = "the key to be handed over") { server.answers().any { it.responseId == "r-key" && it.itemId == "item-key" } }
        waitFor(what = "the reward scene") { player.viewModel.currentScene.value?.id == "s-reward" }
    }

    @Test
    fun autoSceneMovesOnByItself() {
        val player = play("sb-lighthouse")
        // This storyboard's scene moves on without any input, so the greeting, which includes the
        // account's name, is followed by a COMPLETION close with no clicks.
        player.waitForDialogue("Welcome, alice!")
        assertEquals(Meta.CloseReason.COMPLETION, player.closeReason())
    }

    @Test
    fun timerRunningOutSendsTheTimeout() {
        val player = play("sb-forest")
        player.waitForDialogue("Hello traveller! Where to?")
        // Moves the main looper's clock forward 31 seconds, so the scene's timer runs out without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(Meta.CloseReason.COMPLETION, player.closeReason())
        // single() also checks that exactly one answer was recorded, and that it is marked as the
        // timeout.
        assertTrue(server.answers().single().timerExpired)
    }

    @Test
    fun itemSceneShowsTheItemAndMarksTheInventoryDirty() {
        // Clears the flag first, so the final assertion sees only what this test's collect set.
        Meta.getAndClearInventoryDirtyFlag()
        val player = play("sb-forest").goTo("s-reward")
        var collect: Button? = null
        waitFor(what = "the collect button") {
            collect = player.findViewById(R.id.collect_item)
            collect?.isShown == true
        }
        assertEquals("Gift card", player.findViewById<TextView>(R.id.item_name).text.toString())
        collect!!.performClick()
        assertEquals(Meta.CloseReason.COMPLETION, player.closeReason())
        // getAndClear returns true once after the collect, then resets the flag.
        assertTrue(Meta.getAndClearInventoryDirtyFlag())
    }

    @Test
    fun lastTransitionCommitsTheStoryboardAndClosesThePlayer() {
        val player = play("sb-forest")
        // No separate wait for the dialogue is needed here, because response() already waits until
        // the button is shown.
        player.response("Go home").performClick()
        assertEquals(Meta.CloseReason.COMPLETION, player.closeReason())
        assertEquals(Activity.RESULT_OK, shadowOf(player).resultCode)
        assertTrue(server.hasCompleted("u-alice", "sb-forest"))
    }

    @Test
    fun reportReportsTheStoryboardAndClosesThePlayer() {
        val player = play("sb-forest")
        player.waitForDialogue("Hello traveller! Where to?")
        player.findViewById<View>(R.id.menu).performClick()
        // The menu opens as a popup window, and Robolectric's latestPopupWindow gives its content
        // so the report entry can be clicked.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.report_storyboard).performClick()
        assertEquals(Meta.CloseReason.CANCELED_REPORT, player.closeReason())
        // The report is polled for on the server after the close reason is already known.
        waitFor(what = "the report") { server.reports() == listOf("sb-forest") }
    }

    @Test
    fun leaveAfterConfirmingClosesThePlayer() {
        val player = play("sb-forest")
        // The back key opens a confirmation dialog, whose positive button is the leave choice.
        player.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(Meta.CloseReason.CANCELED_USER_ACTION, player.closeReason())
    }

    @Test
    fun invalidSceneShowsTheDialogWhoseLeaveClosesThePlayer() {
        val player = play("sb-broken")
        var leave: View? = null
        waitFor(what = "the invalid-scene dialog") {
            // getLatestDialog can be null, or lack the view, until the dialog appears, hence the
            // safe calls.
            leave = ShadowDialog.getLatestDialog()?.findViewById(R.id.leave)
            leave?.isShown == true
        }
        leave!!.performClick()
        assertEquals(Meta.CloseReason.CANCELED_INVALID_SCENE, player.closeReason())
    }

    /** The host hands Meta a token the backend refuses, as when the account's session has ended. */
    private fun refuseCalls() = Meta.initialize(RuntimeEnvironment.getApplication(), "u-alice_ended-token")

    /** Taps Try again on the send error once alice's token is back. */
    private fun StoryboardActivity.tryAgainWithAlicesToken() {
        var bar: View? = null
        waitFor(what = "the send error") {
            val text = window.decorView.findViewById<TextView>(R.id.snackbar_text)
            // The snackbar's text view sits two levels inside the bar, so its grandparent is taken
            // as the bar, where the action button is found.
            bar = text?.parent?.parent as? View
            // Requires both the process-response error text and a shown bar, so a hidden snackbar
            // or one with other text is not picked up.
            text?.text == getString(R.string.experience_error_process_response) && bar?.isShown == true
        }
        // The good token is restored before Try again, so the retried call is sent with it;
        // tapping first would send with the refused token.
        Meta.initialize(application, "u-alice_alice-token")
        bar!!.findViewById<View>(R.id.snackbar_action).performClick()
    }

    @Test
    fun tryAgainAfterAFailedTimeoutSendsTheTimeout() {
        val player = play("sb-forest")
        player.waitForDialogue("Hello traveller! Where to?")
        // From here on calls fail, so the timeout sent when the timer runs out is refused and the
        // send error appears.
        refuseCalls()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        player.tryAgainWithAlicesToken()
        assertEquals(Meta.CloseReason.COMPLETION, player.closeReason())
        // After the retry, the server holds exactly one answer, and it is marked as the timeout.
        assertTrue(server.answers().single().timerExpired)
    }

    @Test
    fun failedEndCommitShowsAnErrorWhoseTryAgainCommits() {
        val player = play("sb-forest")
        // The button is fetched before calls are refused, since finding it needs the storyboard to
        // have loaded with the good token.
        val home = player.response("Go home")
        refuseCalls()
        home.performClick()
        player.tryAgainWithAlicesToken()
        assertEquals(Meta.CloseReason.COMPLETION, player.closeReason())
        assertTrue(server.hasCompleted("u-alice", "sb-forest"))
    }

    @Test
    fun sceneThatFailsItsCheckShowsTheInvalidSceneDialog() {
        // goTo jumps to a scene expected to fail the player's check; this test only asserts that
        // the dialog's leave view appears, not that the player closes.
        play("sb-forest").goTo("s-unwritten")
        waitFor(what = "the invalid-scene dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.leave)?.isShown == true }
    }
}
