/*
 * Shows a scene that plays a video through the YouTube player, or offers an install button when
 * the YouTube app is missing. updateViews makes that choice. When the app is present it adds a
 * YouTubePlayerSupportFragment to the video container and initializes it. The success callback
 * then stores the player and loads the scene's video. When the app is absent it removes any player
 * fragment and shows the install button. updateViews runs on view creation, on resume and on scene
 * change, so the view recovers after the user returns from installing. validateScene converts a
 * raw BaseScene, and the next button hands control to mainViewModel.processResponse.
 */
package io.syviro.sdk.ui.scene.youtube

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeIntents
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment

import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.model.YouTubeScene
import io.syviro.sdk.ui.scene.BaseSceneFragment
import io.syviro.sdk.ui.widget.CenteredIconButton

internal class YouTubeSceneFragment : BaseSceneFragment<YouTubeScene>(), YouTubePlayer.OnInitializedListener {

    /**
     * Read lazily from the app's manifest meta-data on first use, which happens during
     * updateViews; context!! throws if the fragment is detached by then.
     */
    private val youtubeApiKey: String by lazy {
        context!!.packageManager
            .getApplicationInfo(context!!.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("io.syviro.metaverse.sdk.YOUTUBE_API_KEY").toString()
    }

    /**
     * Null until onInitializationSuccess; until then playVideo loads nothing, and the success
     * callback loads the current video itself.
     */
    private var player: YouTubePlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_youtube_scene, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()

        requireView().findViewById<CenteredIconButton>(R.id.next).setOnClickListener {
            mainViewModel.processResponse()
        }
        requireView().findViewById<Button>(R.id.install).setOnClickListener {
            // The market intent throws ActivityNotFoundException when no app handles market: URIs;
            // the fallback opens the store's web page instead.
            try {
                startActivity(installYouTubeIntent)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, youTubeWebUri))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keep the player's views out of the parent's saved state
        childFragmentManager.findFragmentById(R.id.video_container)
            ?.view
            ?.run {
                isSaveFromParentEnabled = false
                // Only the root view and its direct children are excluded; deeper descendants keep
                // their default saving.
                if (this is ViewGroup) {
                    (0 until childCount).forEach {
                        getChildAt(it).isSaveFromParentEnabled = false
                    }
                }
            }
    }

    /**
     * Problems accumulate in the list so one exception reports them all; for example, a
     * non-youtube scene with no video ID yields two messages. The !! operators below cannot throw,
     * because a null transition or videoId has already caused the throw.
     */
    override fun validateScene(scene: BaseScene): YouTubeScene = with(ArrayList<String>()) {
        if (scene.type != BaseScene.Type.YOUTUBE) {
            add("Scene type is not 'youtube'")
        }

        if (scene.transition == null) {
            add("Scene is missing a default transition")
        }

        if (scene.videoId == null) {
            add("Scene is missing a video ID")
        }

        if (!isEmpty()) {
            throw InvalidSceneException(this, scene)
        }

        YouTubeScene(
            id = scene.id,
            transition = scene.transition!!,
            videoId = scene.videoId!!
        )
    }

    /**
     * Views are updated first so a player fragment exists or is initializing; if the player is not
     * ready yet, onInitializationSuccess loads the video later.
     */
    override fun onSceneChanged(scene: YouTubeScene) {
        updateViews()
        playVideo()
    }

    override fun onResume() {
        super.onResume()
        updateViews()
    }

    companion object {
        private const val YOUTUBE_PACKAGE_NAME = "com.google.android.youtube"
        private val youTubeMarketUri = Uri.parse("market://details?id=$YOUTUBE_PACKAGE_NAME")
        private val youTubeWebUri = Uri.parse("https://play.google.com/store/apps/details?id=$YOUTUBE_PACKAGE_NAME")
        private val installYouTubeIntent: Intent = Intent(Intent.ACTION_VIEW, youTubeMarketUri)
    }

    /**
     * wasRestored is ignored, so the video is loaded afresh in every case.
     */
    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        this.player = player
        playVideo()
    }

    /**
     * Errors that the user cannot recover from show nothing, and player stays null.
     */
    override fun onInitializationFailure(provider: YouTubePlayer.Provider, errorReason: YouTubeInitializationResult) {
        if (errorReason.isUserRecoverableError) {
            errorReason.getErrorDialog(activity, 1000).show()
        }
    }

    /**
     * Repeated calls are harmless: when the app is installed and the fragment already exists,
     * neither branch runs, so onResume never adds a second player.
     */
    private fun updateViews() {
        val fragment = childFragmentManager.findFragmentById(R.id.video_container)
        val youTubeInstalled = YouTubeIntents.isYouTubeInstalled(context)

        if (youTubeInstalled && fragment == null) {
            requireView().findViewById<Button>(R.id.install).visibility = View.GONE

            YouTubePlayerSupportFragment().also {
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.video_container, it)
                    .commit()
                // The API key is read here for the first time, and this fragment receives the
                // initialization result.
                it.initialize(youtubeApiKey, this)
            }
        } else if (!youTubeInstalled) {
            fragment?.let {
                childFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
            }
            requireView().findViewById<Button>(R.id.install).visibility = View.VISIBLE
        }
    }

    private fun playVideo() {
        // Nothing is loaded when isValid() is false or the player is still null.
        if (!isValid()) return
        scene.videoId.let { player?.loadVideo(it) }
    }
}
