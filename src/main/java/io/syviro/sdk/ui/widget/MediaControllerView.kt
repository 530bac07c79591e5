/*
 * Plays one audio URL at a time through a MediaPlayer and shows it as a rounded bar holding a
 * waveform view, a remaining-time label, a play/pause button and a loop toggle. playMedia releases
 * any previous player and prepares the new one asynchronously. If RECORD_AUDIO is granted, it also
 * attaches a Visualizer to the player's audio session. The prepared callback starts playback and
 * runs a self-reposting timer runnable, which refreshes the label and, when there is no
 * Visualizer, feeds random bytes to the waveform. mediaUrl survives onPause, so onResume can
 * rebuild the player, while the controls stay hidden until 1.5 s after playMedia.
 */
package io.syviro.sdk.ui.widget

import android.Manifest
import android.animation.LayoutTransition
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.audiofx.Visualizer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import io.syviro.sdk.R

import java.util.concurrent.TimeUnit

import kotlin.random.Random

/**
 * A view that is responsible for displaying media controls (play, and etc.).
 *
 * Call [playMedia] to start playing media. Use [releaseMedia] to free native resources.
 *
 * Collaborate with [Visualizer] to animate audio waveform.
 */
internal class MediaControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), LifecycleObserver {
    /**
     * Current playing sound output
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The source of current audio content, also indicates if content is playing/loaded. Null if no content is playing.
     */
    private var mediaUrl: String? = null
    /**
     * Sound wave capture & analysis tool. Bound to current playing audio.
     */
    private var visualizer: Visualizer? = null

    /**
     * Filled with fresh random bytes on each timer tick and given to the waveform view when no
     * Visualizer exists; Random(0) is seeded, so the byte sequence is the same on every run.
     */
    private val mockVisualizerData = ByteArray(4)
    private val mockVisualizerRnd = Random(0)

    /**
     * Paints the rounded background in onDraw; it is assigned in init with the light_gray colour
     * resource.
     */
    private val backgroundPaint: Paint
    private val backgroundRectF = RectF()

    /**
     * Whether [expand] calls are ignored until the delayed first expand scheduled by [playMedia].
     */
    private var waitingForFirstExpand = true

    /**
     * Runs for each waveform capture; the enabled check drops captures that arrive after pause or
     * completion disabled the visualizer, so the cleared waveform view is not refilled.
     */
    private val visualizerDataCaptureListener = object : Visualizer.OnDataCaptureListener {
        override fun onWaveFormDataCapture(visualizer: Visualizer?, waveform: ByteArray?, samplingRate: Int) {
            if (this@MediaControllerView.visualizer?.enabled == true) {
                findViewById<WaveformVisualizerView>(R.id.waveform_visualizer).bytes = waveform
            }
        }

        // playMedia requests no FFT data (its fft flag is false), so this body stays empty.
        override fun onFftDataCapture(visualizer: Visualizer?, fft: ByteArray?, samplingRate: Int) {
        }
    }
    /**
     * Fires once prepareAsync completes: starts playback, swaps the button to the pause icon and
     * runs the timer once directly, after which it keeps reposting itself while playing.
     */
    private val onMediaPreparedListener = object : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer) {
            mp.start()
            findViewById<ImageButton>(R.id.action).setImageDrawable(
                VectorDrawableCompat.create(resources, R.drawable.ic_pause_black_24dp, null)
            )
            updateTimerRunnable.run()
        }
    }
    /**
     * Disables capture and clears the waveform at the end of playback, but keeps the player so the
     * action button can start it again; the timer loop stops by itself because postRefreshTimer
     * sees isPlaying false.
     */
    private val onMediaCompletionListener = object : MediaPlayer.OnCompletionListener {
        override fun onCompletion(mp: MediaPlayer?) {
            visualizer?.setEnabled(false)
            findViewById<WaveformVisualizerView>(R.id.waveform_visualizer).bytes = null
            findViewById<ImageButton>(R.id.action).setImageDrawable(
                VectorDrawableCompat.create(resources, R.drawable.ic_play_arrow_black_24dp, null)
            )
        }
    }
    private val updateTimerRunnable = object : Runnable {
        override fun run() {
            // Remaining time in ms, or 0 with no player; e.g. duration 200000 and position 75000
            // give 125000 ms, which is 0 h, 2 min and 5 s.
            val duration = mediaPlayer?.run { duration - currentPosition }?.toLong() ?: 0L
            val second = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
            val minute = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
            val hour = TimeUnit.MILLISECONDS.toHours(duration)

            // Under one hour the label shows mm:ss, e.g. "02:05", and the span on indices 3 to 5
            // shrinks the seconds to 70%.
            findViewById<TextView>(R.id.timer).text = if (hour == 0L) {
                SpannableStringBuilder(String.format("%02d:%02d", minute, second)).apply {
                    setSpan(RelativeSizeSpan(.7f), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else if (hour < 24) {
                // With hours the seconds sit at indices 6 to 8, e.g. 3725000 ms gives "01:02:05"
                // with "05" shrunk.
                SpannableStringBuilder(String.format("%02d:%02d:%02d", hour, minute, second)).apply {
                    setSpan(RelativeSizeSpan(.7f), 6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                // From 24 hours up only the hour count is shown, with no spans.
                String.format("%d hours", hour)
            }

            // Without a Visualizer the waveform is driven by random bytes on each tick so it still
            // moves.
            if (visualizer == null) {
                mockVisualizerRnd.nextBytes(mockVisualizerData)
                findViewById<WaveformVisualizerView>(R.id.waveform_visualizer).bytes = mockVisualizerData
            }

            // Reposts only while the player reports isPlaying, so pause, completion or release
            // ends the loop.
            postRefreshTimer()
        }
    }

    init {
        // Every findViewById in this class depends on the ids inflated from this layout.
        View.inflate(context, R.layout.widget_media_controller, this)
        orientation = HORIZONTAL
        // Animates the visibility changes made by collapse and expand.
        layoutTransition = LayoutTransition()
        gravity = Gravity.CENTER_VERTICAL
        // Needed so onDraw runs for this ViewGroup and paints the rounded background.
        setWillNotDraw(false)

        backgroundPaint = Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.light_gray)
        }

        // Tapping the waveform toggles the controls, using the timer's visibility as the current
        // state.
        findViewById<WaveformVisualizerView>(R.id.waveform_visualizer).setOnClickListener {
            if (findViewById<TextView>(R.id.timer).visibility == View.VISIBLE) {
                collapse()
            } else {
                expand()
            }
        }
        findViewById<ImageButton>(R.id.action).setOnClickListener {
            // Does nothing before playMedia or after a release, since mediaPlayer is null then.
            mediaPlayer?.let { mp ->
                if (mp.isPlaying) {
                    mp.pause()
                    // Disabling capture keeps the cleared waveform empty while paused.
                    visualizer?.setEnabled(false)
                    findViewById<WaveformVisualizerView>(R.id.waveform_visualizer).bytes = null
                    findViewById<ImageButton>(R.id.action).setImageDrawable(
                        VectorDrawableCompat.create(resources, R.drawable.ic_play_arrow_black_24dp, null)
                    )
                } else {
                    // Capture is re-enabled before starting, and postRefreshTimer restarts the
                    // timer loop that ended on pause.
                    visualizer?.setEnabled(true)
                    mp.start()
                    findViewById<ImageButton>(R.id.action).setImageDrawable(
                        VectorDrawableCompat.create(resources, R.drawable.ic_pause_black_24dp, null)
                    )
                    testVolume()
                    postRefreshTimer()
                }
            }
        }
        findViewById<ImageButton>(R.id.loop).setOnClickListener {
            // Flips looping and recolours the loop button to match.
            mediaPlayer?.let { mp -> setLooping(mp, !mp.isLooping) }
        }

        // Starts with timer, action and loop hidden, leaving only the waveform view.
        collapse()
    }

    fun playMedia(url: String) {
        // This also clears mediaUrl, so it is set again on the next line.
        releaseMedia()
        mediaUrl = url
        val newPlayer = MediaPlayer()
        // If setDataSource or prepareAsync throws, the new player is released, mediaUrl is cleared
        // and the exception is swallowed, leaving the view with no media.
        val player = try {
            newPlayer.also { mp ->
                mp.setDataSource(url)
                mp.prepareAsync()
            }
        } catch (e: Exception) {
            newPlayer.release()
            mediaUrl = null
            return
        }

        player.setOnPreparedListener(onMediaPreparedListener)
        player.setOnCompletionListener(onMediaCompletionListener)
        // Resets looping and the loop button colour for each new media.
        setLooping(player, false)

        // Visualizer capture needs RECORD_AUDIO; without it visualizer stays null and the timer
        // animates the waveform instead.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED) {
            // Create the visualizer object and attach it to our media player.
            visualizer = Visualizer(player.audioSessionId).apply {
                // Element 1 of the capture size range is the largest size the device supports.
                setCaptureSize(Visualizer.getCaptureSizeRange()[1])
                // Requests waveform data only (waveform true, fft false) at the highest capture
                // rate.
                setDataCaptureListener(visualizerDataCaptureListener, Visualizer.getMaxCaptureRate(), true, false);
                setEnabled(true)
            }
        } else {
            visualizer = null
        }

        mediaPlayer = player

        // Shows a toast when the music stream volume is zero.
        testVolume()

        // Delay the first expand of the controls
        postDelayed( {
            // Clearing the flag lets this call and later waveform taps show the controls; nothing
            // sets it back to true.
            waitingForFirstExpand = false
            expand()
        }, 1500)
    }

    /**
     * Frees player and visualizer and forgets the URL, so a later onResume does not restart
     * playback.
     */
    fun releaseMedia() {
        mediaPlayer?.release()
        visualizer?.release()
        mediaPlayer = null
        visualizer = null
        mediaUrl = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // playMedia creates a new player, so the resumed media starts from the beginning.
        mediaUrl?.let { playMedia(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Unlike releaseMedia, this keeps mediaUrl so onResume can reload the same media.
        mediaPlayer?.release()
        visualizer?.release()
        mediaPlayer = null
        visualizer = null
    }

    /**
     * GONE removes the timer, action and loop views from layout, so the bar shrinks to the
     * waveform.
     */
    fun collapse() {
        arrayOf(
            findViewById<TextView>(R.id.timer),
            findViewById<ImageButton>(R.id.action),
            findViewById<ImageButton>(R.id.loop)
        ).forEach { it.visibility = GONE }
    }

    fun expand() {
        // Ignored until the delayed call posted by playMedia clears the flag.
        if (!waitingForFirstExpand) {
            arrayOf(
                findViewById<TextView>(R.id.timer),
                findViewById<ImageButton>(R.id.action),
                findViewById<ImageButton>(R.id.loop)
            ).forEach {
                it.visibility = View.VISIBLE
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the shorter side fully rounds the ends, e.g. 300x80 gives radius 40 and a pill
        // shape.
        val radius = Math.min(canvas.width, canvas.height) / 2f
        backgroundRectF.set(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(backgroundRectF, radius, radius, backgroundPaint)
    }

    private fun postRefreshTimer() {
        if (mediaPlayer?.isPlaying == true) {
            // Uses post, not postDelayed, so the runnable runs again on the next pass of the UI
            // thread's message queue.
            post(updateTimerRunnable)
        }
    }

    /**
     * Sets the looping flag and tints the loop button: controlNormal when looping, darker_gray
     * otherwise.
     */
    private fun setLooping(mediaPlayer: MediaPlayer, isLooping: Boolean) {
        mediaPlayer.isLooping = isLooping
        findViewById<ImageButton>(R.id.loop).setColorFilter(
            ContextCompat.getColor(context,
                if (isLooping) R.color.controlNormal else android.R.color.darker_gray
            )
        )
    }

    private fun testVolume() {
        // Only STREAM_MUSIC is checked; other streams are not consulted.
        if ((context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            Toast.makeText(context, "Please turn the volume up", Toast.LENGTH_SHORT).show()
        }
    }
}
