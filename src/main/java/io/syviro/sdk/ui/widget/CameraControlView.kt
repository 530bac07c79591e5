/*
 * Camera control overlay that turns button taps, swipes and timer ticks into calls on a presenter,
 * and redraws itself when the presenter reports capture type, preview or busy state. Three fields
 * drive most decisions: showConfirm (a preview is on screen), selectedCaptureType (the photo or
 * video mode the user picked) and isCapturingVideo. The photo and video indicators slide together
 * by a distance computed in onMeasure, and the user can move them by tap or horizontal drag. Video
 * recording shows a seconds counter fed by a background Timer and is stopped after 30 s by a
 * posted Runnable. presenter must be assigned before any button is tapped or sync is called.
 */
package io.syviro.sdk.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.MediaController
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.util.clamp

import kotlinx.android.synthetic.main.view_camera_control.view.*

import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

class CameraControlView @JvmOverloads constructor(
        context: Context,
        attrSet: AttributeSet? = null,
        defStyle: Int = 0) : ConstraintLayout(context, attrSet, defStyle), CameraControlContract.View {

    /**
     * Distance in pixels between the centres of the two indicators. It stays 0 until the first
     * measure pass.
     */
    private var captureTypeSelectionTranslation: Float = 0f

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so every click
     * handler and syncFlashIcon depend on it being set first.
     */
    lateinit var presenter: CameraControlContract.Presenter

    /**
     * Elapsed recording time. It is written only through setVideoTime, which the timer task
     * reaches via post, so updates happen on the UI thread.
     */
    private var videoTimeMinutes = 0
    private var videoTimeSeconds = 0

    /**
     * captureType is what the scene allows, and selectedCaptureType is the mode the primary button
     * acts on. Only BOTH lets the user switch.
     */
    private var captureType: BaseScene.CaptureType = BaseScene.CaptureType.BOTH
    private var selectedCaptureType: BaseScene.CaptureType = BaseScene.CaptureType.PHOTO

    /**
     * While true, the primary button commits the preview instead of capturing, and selector
     * updates are skipped.
     */
    private var showConfirm = false
    private var isCapturingVideo = false
    /**
     * A new daemon Timer is created on each recording start and cancelled on stop or detach.
     */
    private var timer: Timer? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Drag start position and the indicator offset at that moment, used by onTouchEvent to compute
     * relative movement.
     */
    private val touchDownPoint = PointF()
    private var touchDownTranslation = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.view_camera_control, this)
        primary_action.setOnClickListener { primaryButtonHandler() }
        secondary_action.setOnClickListener { presenter.cancelPreview() }
        // The button hides only when the presenter accepts the save; onSaveComplete(false) shows
        // it again.
        save_media.setOnClickListener { if (presenter.savePreview()) save_media.visibility = View.GONE }
        switch_camera.setOnClickListener { switchCamera() }
        flash_toggle.setOnClickListener { toggleFlash() }
        // Skipped in the layout editor, where no media controller can be attached.
        if (!isInEditMode) {
            video_preview.setMediaController(MediaController(context))
            video_preview.setOnPreparedListener { it?.isLooping = true /* Force keep the video looping */ }
        }

        video_indicator.setOnClickListener { setSelectedCaptureType(BaseScene.CaptureType.VIDEO) }
        photo_indicator.setOnClickListener { setSelectedCaptureType(BaseScene.CaptureType.PHOTO) }
    }

    fun switchCamera() {
        presenter.toggleFacing()
    }

    fun toggleFlash() {
        presenter.toggleFlash()
        syncFlashIcon()
    }

    /**
     * On success a done badge fades in over 500 ms, then waits 750 ms and fades out over 750 ms
     * while sliding down to the bottom of the display. On failure the save button comes back so
     * the user can retry.
     */
    fun onSaveComplete(success: Boolean) {
        if (success) {
            val display = Point()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(display)
            save_media_done.visibility = View.VISIBLE
            // Resetting alpha and offset makes a repeated save replay the animation from the same
            // starting place.
            save_media_done.alpha = 0f
            save_media_done.translationY = 0f
            val interp = LinearOutSlowInInterpolator()
            ViewCompat.animate(save_media_done)
                    .setInterpolator(interp)
                    .setDuration(500)
                    .alpha(1f)
                    .withEndAction {
                        ViewCompat.animate(save_media_done)
                                .setInterpolator(interp)
                                .setStartDelay(750)
                                .setDuration(750)
                                .alpha(0f)
                                .translationY(display.y.toFloat() - save_media_done.y)
                                .start()
                    }
                    .start()
        } else {
            save_media.visibility = View.VISIBLE
        }
    }

    /**
     * Sets both enabled state and visibility. INVISIBLE keeps the buttons' layout space, so
     * nothing shifts when they return.
     */
    fun submitButtonEnabled(enabled: Boolean) {
        val buttons = arrayOf(primary_action, save_media, secondary_action)
        buttons.forEach { it.isEnabled = enabled }
        val level = if (enabled) View.VISIBLE else View.INVISIBLE
        buttons.forEach { it.visibility = level }
    }

    override fun setCaptureType(captureType: BaseScene.CaptureType) {
        this.captureType = captureType
        if (captureType == BaseScene.CaptureType.BOTH || captureType == BaseScene.CaptureType.VIDEO) {
            video_indicator.visibility = View.VISIBLE
            video_indicator.isEnabled = true
        } else {
            video_indicator.visibility = View.INVISIBLE
            video_indicator.isEnabled = false
        }

        if (captureType == BaseScene.CaptureType.BOTH || captureType == BaseScene.CaptureType.PHOTO) {
            photo_indicator.visibility = View.VISIBLE
            photo_indicator.isEnabled = true
        } else {
            photo_indicator.visibility = View.INVISIBLE
            photo_indicator.isEnabled = false
        }

        // A single-type scene forces the selection to match it, while BOTH keeps the user's
        // choice. For example, with PHOTO selected and a VIDEO-only scene, the selection becomes
        // VIDEO.
        if (captureType != BaseScene.CaptureType.BOTH && captureType != selectedCaptureType) {
            selectedCaptureType = captureType
        }

        updateSelectedCaptureTypeUi()
    }

    /**
     * A null bitmap leaves confirm mode and restores the live camera controls; a non-null one
     * shows the still image over a scrim.
     */
    override fun setPreview(bitmap: Bitmap?) {
        showConfirm = bitmap != null
        if (showConfirm) {
            showSpinner(false)
            primary_action.setImageResource(R.drawable.ic_accept_photo)
            // Clears the white tint that photo mode applies in updateSelectedCaptureTypeUi.
            primary_action.setColorFilter(Color.TRANSPARENT)
            preview.setImageDrawable(BitmapDrawable(resources, bitmap))
            arrayOf(
                    switch_camera,
                    flash_toggle,
                    video_indicator,
                    photo_indicator
            ).forEach { it.visibility = View.GONE }
            arrayOf(
                    preview_scrim,
                    secondary_action,
                    save_media,
                    preview
            ).forEach { it.visibility = View.VISIBLE }
        } else {
            primary_action.setImageResource(R.drawable.ic_camera_on)
            preview.visibility = View.INVISIBLE
            arrayOf(
                    switch_camera,
                    flash_toggle
            ).forEach { it.visibility = View.VISIBLE }
            arrayOf(
                    preview_scrim,
                    secondary_action,
                    save_media,
                    video_preview,
                    video_preview_overlay
            ).forEach { it.visibility = View.GONE }
            // Runs only after showConfirm is false. It brings back the indicators hidden during
            // the preview and reapplies the selected-mode styling.
            setCaptureType(captureType)
        }
    }

    /**
     * Plays the recorded file in a loop, since the prepared listener set in init turns looping on.
     * The confirm controls are shown as for a still preview.
     */
    override fun setPreview(video: File, overlay: File?) {
        showConfirm = true
        showSpinner(false)
        primary_action.setImageResource(R.drawable.ic_accept_photo)
        primary_action.setColorFilter(Color.TRANSPARENT)
        video_preview.setVideoPath(video.absolutePath)
        video_preview.start()
        arrayOf(
                video_indicator,
                photo_indicator,
                switch_camera,
                flash_toggle
        ).forEach { it.visibility = View.GONE }
        arrayOf(
                secondary_action,
                save_media,
                preview_scrim,
                video_preview
        ).forEach { it.visibility = View.VISIBLE }
        // With no overlay, the overlay view keeps its current visibility; setPreview(null) is what
        // hides it.
        if (overlay != null) {
            video_preview_overlay.visibility = View
                    .VISIBLE
            video_preview_overlay.setImageURI(Uri.parse(overlay.absolutePath))
        }
    }

    override fun showProcessingNotification() {
        processing_notification.visibility = View.VISIBLE
        preview_scrim.visibility = View.VISIBLE
    }

    /**
     * Hiding the spinner does not restore the indicators. setCaptureType or setPreview(null) does
     * that.
     */
    override fun showSpinner(visible: Boolean) {
        if (visible) {
            spinner.visibility = View.VISIBLE
            arrayOf(
                    primary_action,
                    secondary_action,
                    save_media,
                    video_indicator,
                    photo_indicator
            ).forEach { it.visibility = View.GONE }
        } else {
            processing_notification.visibility = View.GONE
            spinner.visibility = View.GONE
            primary_action.visibility = View.VISIBLE
            primary_action.isEnabled = true

            // A visible scrim marks preview mode, so only then are the cancel and save buttons
            // brought back.
            if (preview_scrim.visibility == View.VISIBLE) {
                secondary_action.visibility = View.VISIBLE
                save_media.visibility = View.VISIBLE
            }
        }
    }

    override fun sync() {
        syncFlashIcon()
    }

    /**
     * Cancelling the timer and the pending 30 s callback keeps them from touching views after
     * detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        removeCallbacks(videoLengthTimeout)
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * The offset is half of each indicator's width plus the spacing. For widths 100 and 120 with
     * spacing 16 it is 50 + 60 + 16 = 126. The selection UI is reapplied so the offsets use the
     * new value.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        captureTypeSelectionTranslation = video_indicator.measuredWidth / 2f + photo_indicator.measuredWidth / 2f + resources.getDimensionPixelSize(R.dimen.syviro_camera_ctrl_type_spacing)
        updateSelectedCaptureTypeUi()
    }

    /**
     * Drags are handled only when both modes are allowed, no recording is running and no spinner
     * is shown. Returning false otherwise lets the touches pass through.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (captureType != BaseScene.CaptureType.BOTH)
            return false

        if (isCapturingVideo)
            return false

        if (spinner.visibility == View.VISIBLE)
            return false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownPoint.set(event.x, event.y)
                touchDownTranslation = video_indicator.translationX
            }
            MotionEvent.ACTION_MOVE -> {
                // The indicators move at half the finger speed, clamped between -T and 0. With T =
                // 126, a start offset of 0 and a finger move of -200, the result is -100. The
                // ratio -0.79 is below -0.5, so PHOTO is selected.
                val translation = ((event.x - touchDownPoint.x) / 2 + touchDownTranslation).clamp(-captureTypeSelectionTranslation, 0f)
                video_indicator.translationX = translation
                photo_indicator.translationX = translation
                if (translation / captureTypeSelectionTranslation < -0.5) {
                    selectedCaptureType = BaseScene.CaptureType.PHOTO
                    video_indicator.setBackgroundResource(R.drawable.bg_camera_type_unselected)
                    photo_indicator.setBackgroundResource(R.drawable.bg_camera_type_selected)
                } else {
                    selectedCaptureType = BaseScene.CaptureType.VIDEO
                    video_indicator.setBackgroundResource(R.drawable.bg_camera_type_selected)
                    photo_indicator.setBackgroundResource(R.drawable.bg_camera_type_unselected)
                }
            }
            // On release the indicators snap to the fully selected position.
            MotionEvent.ACTION_UP -> {
                touchDownPoint.set(0f, 0f)
                updateSelectedCaptureTypeUi()
            }
        }
        return true
    }

    /**
     * The presenter's flash value 1 maps to the on icon and 2 to the auto icon; any other value
     * shows the off icon.
     */
    private fun syncFlashIcon() {
        flash_toggle.setImageResource(when (presenter.flash) {
            1 -> R.drawable.ic_flash_on_black_24dp
            2 -> R.drawable.ic_flash_auto_black_24dp
            else -> R.drawable.ic_flash_off_black_24dp
        })
    }

    /**
     * Confirm mode takes priority. Otherwise the selected mode decides, and in video mode the same
     * button starts or stops recording.
     */
    private fun primaryButtonHandler() {
        when {
            showConfirm -> {
                presenter.commitPreview()
            }
            selectedCaptureType == BaseScene.CaptureType.PHOTO -> {
                Timber.d("Capturing photo")
                presenter.capturePhoto()
            }
            selectedCaptureType == BaseScene.CaptureType.VIDEO -> {
                if (isCapturingVideo) {
                    stopVideoCapture()
                } else {
                    startVideoCapture()
                }
            }
        }
    }

    /**
     * Posted 30000 ms after recording starts; it stops the recording with a toast.
     */
    private val videoLengthTimeout = Runnable {
        Toast.makeText(context, "Maximum video length exceeded", Toast.LENGTH_LONG).show()
        stopVideoCapture()
    }

    /**
     * If the presenter refuses to start, no state changes. Otherwise the counter resets to 00:00,
     * the button padding animates over 150 ms, the timer ticks every second starting after one
     * second, and the length limit is posted.
     */
    private fun startVideoCapture() {
        if (!presenter.startVideoCapture()) {
            Toast.makeText(context, "Failed to start video capture", Toast.LENGTH_LONG).show()
            return
        }

        isCapturingVideo = true
        setVideoTime()
        video_timer.visibility = View.VISIBLE
        primary_action.clearAnimation()
        primary_action.setImageResource(R.drawable.ic_camera_video_stop)
        ValueAnimator.ofInt(primary_action.paddingLeft, resources.getDimensionPixelSize(R.dimen.syviro_camera_video_record_padding_on)).apply {
            duration = 150
            addUpdateListener {
                val value = it.animatedValue as Int
                primary_action.setPadding(value, value, value, value)
            }
            start()
        }
        // The TimerTask runs on a background thread, so UpdateVideoTimerTask posts its work to the
        // view.
        timer = Timer("VideoTimer", true).apply { schedule(UpdateVideoTimerTask(), 1000, 1000) }
        postDelayed(videoLengthTimeout, 30000)
    }

    private fun stopVideoCapture() {
        // Removing the timeout first stops it from calling stopVideoCapture a second time.
        removeCallbacks(videoLengthTimeout)
        isCapturingVideo = false
        video_timer.visibility = View.GONE
        primary_action.clearAnimation()
        ValueAnimator.ofInt(primary_action.paddingLeft, resources.getDimensionPixelSize(R.dimen.syviro_camera_video_record_padding_off)).apply {
            duration = 150
            addUpdateListener {
                val value = it.animatedValue as Int
                primary_action.setPadding(value, value, value, value)
            }
            start()
        }
        presenter.stopVideoCapture()
        timer?.cancel()
    }

    /**
     * Called with no arguments, this resets the display to 00:00.
     */
    internal fun setVideoTime(minutes: Int = 0, seconds: Int = 0) {
        videoTimeMinutes = minutes
        videoTimeSeconds = seconds
        video_on_timer.text = getTimerString(videoTimeMinutes, videoTimeSeconds)
    }

    /**
     * Ignored in confirm mode and when the mode is already selected. Both indicators animate for
     * 200 ms to the target offset. The listener on the photo indicator commits the new mode and
     * refreshes the styling when the animation starts.
     */
    private fun setSelectedCaptureType(newCaptureType: BaseScene.CaptureType) {
        if (showConfirm || newCaptureType == selectedCaptureType)
            return

        val listener = object : ViewPropertyAnimatorListenerAdapter() {
            override fun onAnimationStart(view: View?) {
                selectedCaptureType = newCaptureType
                updateSelectedCaptureTypeUi()
            }
        }

        // VIDEO rests at offset 0, and PHOTO shifts both indicators left by the full centre
        // distance.
        val translation = if (newCaptureType == BaseScene.CaptureType.VIDEO) {
            0f
        } else {
            -captureTypeSelectionTranslation
        }

        val interpolator = LinearInterpolator()

        ViewCompat.animate(video_indicator)
                .setDuration(200)
                .setInterpolator(interpolator)
                .translationX(translation)
                .start()
        ViewCompat.animate(photo_indicator)
                .setDuration(200)
                .translationX(translation)
                .setListener(listener)
                .start()
    }

    /**
     * Does nothing in confirm mode. VIDEO sets zero offsets and an untinted button, while PHOTO
     * sets offsets of -T and a white tint.
     */
    private fun updateSelectedCaptureTypeUi() {
        if (showConfirm)
            return

        if (selectedCaptureType == BaseScene.CaptureType.VIDEO) {
            video_indicator.translationX = 0f
            photo_indicator.translationX = 0f
            video_indicator.setBackgroundResource(R.drawable.bg_camera_type_selected)
            photo_indicator.setBackgroundResource(R.drawable.bg_camera_type_unselected)
            primary_action.setColorFilter(Color.TRANSPARENT)
        } else {
            video_indicator.translationX = -captureTypeSelectionTranslation
            photo_indicator.translationX = -captureTypeSelectionTranslation
            video_indicator.setBackgroundResource(R.drawable.bg_camera_type_unselected)
            photo_indicator.setBackgroundResource(R.drawable.bg_camera_type_selected)
            primary_action.setColorFilter(Color.WHITE)
        }
    }

    inner class UpdateVideoTimerTask : TimerTask() {
        override fun run() {
            post {
                // Carries seconds into minutes. From 1:59, the new seconds are (59 + 1) % 60 = 0
                // and the new minutes are 1 + 60 / 60 = 2, giving 02:00.
                val newSeconds = (videoTimeSeconds + 1) % 60
                val newMinutes = videoTimeMinutes + (videoTimeSeconds + 1) / 60
                setVideoTime(newMinutes, newSeconds)
            }
        }
    }

    companion object {
        private const val TAG = "CameraCtrl"

        /**
         * Pads both values to two digits, and Locale.US keeps the digits ASCII. For example, (3,
         * 7) gives "03:07", and minutes above 99 simply print wider.
         */
        fun getTimerString(minutes: Int = 0, seconds: Int = 0): String {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }
}
