/*
 * Shows a full-screen camera preview, scans QR codes and returns the accepted code's raw text to
 * the caller as an activity result. onCreate builds a QR-only detector that hands its frames to
 * the view model, plus a camera source that feeds that detector. The camera starts only through
 * tryStartCamera, and only once a preview surface exists and the lifecycle is at least STARTED, so
 * the surface callbacks and onResume both call it. The view model's uiEvent ends the screen: a
 * scanned value gives RESULT_OK with the RAW_VALUE extra, and a cancel gives RESULT_CANCELED.
 */
package com.syviro.metaverse.ui.barcode

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.syviro.metaverse.R
import com.syviro.metaverse.databinding.ActivityBarcodeScanBinding
import com.syviro.metaverse.ui.BaseActivity
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import io.syviro.sdk.Event

class BarcodeScanActivity : BaseActivity(), SurfaceHolder.Callback {

    object ResultExtra {
        /**
         * Key under which the scanned text is placed in the result Intent.
         */
        const val RAW_VALUE = "raw_value"
    }

    companion object {
        /**
         * The default popAnimationResId of 0 means finish applies no exit animation.
         */
        fun getIntent(
            context: Context,
            @AnimRes popAnimationResId: Int = 0
        ): Intent {
            return Intent(context, BarcodeScanActivity::class.java)
                .putExtra("pop_animation_res_id", popAnimationResId)
        }
    }

    /**
     * Lets the layout extend behind the system bars, so the preview can fill the whole screen.
     */
    override fun getSystemUiVisibility() = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    /**
     * Setting true triggers a start attempt. Setting false only clears the flag; stopping the
     * camera is left to onPause.
     */
    private var hasSurface = false
        set(value) {
            field = value
            if (value) {
                tryStartCamera()
            }
        }

    /**
     * Created on first access, which happens on the first line of onCreate.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(BarcodeScanViewModel::class.java)
    }

    /**
     * Read once from the launch Intent, and 0 when the extra is absent.
     */
    private val popAnimationResId by lazy {
        intent.getIntExtra("pop_animation_res_id", 0)
    }

    private lateinit var binding: ActivityBarcodeScanBinding
    private lateinit var barcodeDetector: BarcodeDetector
    /**
     * Nullable because the no-camera path in onCreate returns before building it. That null also
     * makes tryStartCamera return before it touches the uninitialized binding.
     */
    private var cameraSource: CameraSource? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val cameraFacing = viewModel.cameraFacing
        // Null when the repository reports neither a rear nor a front camera.
        if (cameraFacing == null) {
            Toast.makeText(this, "No camera was found", Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        binding = ActivityBarcodeScanBinding.inflate(layoutInflater)
            .apply {
                lifecycleOwner = this@BarcodeScanActivity
                viewModel = this@BarcodeScanActivity.viewModel
            }
        setContentView(binding.root)

        barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()
            .apply {
                // Every detection batch goes to the view model's receiveDetections.
                setProcessor(viewModel)
            }
        cameraSource = CameraSource.Builder(this, barcodeDetector)
            .setAutoFocusEnabled(true)
            .setFacing(cameraFacing)
            .build()

        binding.cameraPreview.apply {
            // After this, surfaceCreated and surfaceChanged set hasSurface and so trigger start
            // attempts.
            holder.addCallback(this@BarcodeScanActivity)
        }

        val targetStrokeColor = ContextCompat.getColor(this, R.color.colorAccent)
        // Observing the lifecycle lets the scan-line animation run only while the activity is
        // resumed.
        val targetDrawable = BarcodeTargetDrawable(targetStrokeColor).also(lifecycle::addObserver)
        val scrimDrawable = BarcodeScrimDrawable()

        binding.target.apply {
            background = targetDrawable
        }
        binding.scrim.apply {
            background = scrimDrawable
        }
        // Any move or resize of the target updates both the scrim cutout and the bounds the view
        // model tests detections against.
        binding.target.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            scrimDrawable.updateTarget(view)
            viewModel.updateBarcodeTarget(view)
        }

        viewModel.uiEvent.observe(this, Observer {
            // Any other result of get, including null, leaves the screen as it is.
            when (val event = it?.get()) {
                is BarcodeScanViewModel.UiEvent.Cancel -> {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                is BarcodeScanViewModel.UiEvent.BarcodeScanned -> {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(ResultExtra.RAW_VALUE, event.rawValue)
                    )
                    finish()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        tryStartCamera()
    }

    override fun onPause() {
        // Stopped before super on every pause. onResume restarts it through tryStartCamera.
        cameraSource?.stop()
        super.onPause()
    }

    override fun onDestroy() {
        cameraSource?.release()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so it replaces the default transition, with no enter
        // animation.
        overridePendingTransition(0, popAnimationResId)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 1 is handled, which is the code tryStartCamera uses. An empty grantResults,
        // for example from an interrupted request, gives null and is treated as a denial.
        if (requestCode == 1 &&
            grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED
        ) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
        // Each size change sets the flag again and so makes another start attempt.
        hasSurface = true
    }

    override fun surfaceDestroyed(holder: SurfaceHolder?) {
        // Only clears the flag; the camera keeps its state until onPause.
        hasSurface = false
    }

    override fun surfaceCreated(holder: SurfaceHolder?) {
        hasSurface = true
    }

    private fun tryStartCamera() {
        // Both guards are needed because the surface may appear before the activity is started, or
        // onResume may run before the surface exists.
        if (!hasSurface) return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        cameraSource?.let { cameraSource ->
            when {
                // Without permission a request is made with code 1. The permission dialog pauses
                // this activity, and the onResume that follows retries the start; a denial has
                // finished it by then, and a finishing activity asks no more.
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED -> {
                    try {
                        cameraSource.start(binding.cameraPreview.holder)
                    } catch (e: RuntimeException) {
                        // If start throws, the retry is posted to the main looper a second later
                        // instead of being made inline. Returning skips reading a preview size that
                        // does not exist yet.
                        binding.root.postDelayed({
                            tryStartCamera()
                        }, 1000)
                        return
                    }
                    // The preview size is only known after a successful start. The view model
                    // stores it in portrait order.
                    viewModel.previewSize = cameraSource.previewSize
                }
                !isFinishing -> ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    1
                )
            }
        }
    }
}
