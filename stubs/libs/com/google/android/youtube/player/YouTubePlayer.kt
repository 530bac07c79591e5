// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), whose player is
// the YouTube app: the player fragment initializes only when the YouTube app is installed, and its
// "player" shows the id of the video it is given instead of playing it.
package com.google.android.youtube.player

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

interface YouTubePlayer {
    interface Provider

    interface OnInitializedListener {
        fun onInitializationSuccess(provider: Provider, player: YouTubePlayer, wasRestored: Boolean)
        fun onInitializationFailure(provider: Provider, errorReason: YouTubeInitializationResult)
    }

    fun loadVideo(videoId: String)
}

enum class YouTubeInitializationResult {
    SERVICE_MISSING;

    val isUserRecoverableError: Boolean
        get() = true

    /**
     * The dialog shows only the result's name, unlike the library's, which offers to install or
     * update the YouTube app.
     */
    fun getErrorDialog(activity: Activity?, requestCode: Int): Dialog =
        AlertDialog.Builder(activity).setMessage(name).create()
}

object YouTubeIntents {
    @JvmStatic
    fun isYouTubeInstalled(context: Context?): Boolean = try {
        context?.packageManager?.getPackageInfo("com.google.android.youtube", 0) != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

class YouTubePlayerSupportFragment : Fragment(), YouTubePlayer.Provider {
    private var listener: YouTubePlayer.OnInitializedListener? = null

    /**
     * The developer key is ignored here, whereas the real fragment passes it to the YouTube
     * service, which can refuse it.
     */
    fun initialize(developerKey: String, listener: YouTubePlayer.OnInitializedListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { gravity = Gravity.CENTER }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listener = listener ?: return
        if (YouTubeIntents.isYouTubeInstalled(context)) {
            listener.onInitializationSuccess(this, object : YouTubePlayer {
                override fun loadVideo(videoId: String) {
                    (view as TextView).text = videoId
                }
            }, savedInstanceState != null)
        } else {
            listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING)
        }
    }
}
