package io.syviro.sdk.ui.scene.camera

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import io.syviro.sdk.internal.repository.AppExecutors
import io.syviro.sdk.internal.util.toFile
import java.io.File

class CameraSceneViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "CameraSceneViewModel"
    }

    // Executor service for background work
    private val executors = AppExecutors.instance

    // LiveData for overlay file
    private val overlayFileData = MutableLiveData<File>()
    /**
     * Null while an overlay download is in progress. loadOverlay clears it first, so a capture
     * taken in the meantime is processed without the previous overlay.
     */
    val overlayFile: LiveData<File>
        get() = overlayFileData
    
    // LiveData for preview file
    private val previewFileData = MutableLiveData<File>()
    /**
     * Always points to the same cached photo.jpg, which each successful capture overwrites, or is
     * null once a capture has failed to process.
     */
    val previewFile: LiveData<File>
        get() = previewFileData

    // The file where we save the JPEG
    private val photoFile =
        File(
            app.cacheDir,
            "photo.jpg"
        )
    
    // Download overlay target
    private val overlayFileTarget = object : SimpleTarget<File>() {
        // Glide delivers this callback on the main thread, so the value is set directly.
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            // Set the data
            overlayFileData.value = resource
        }
    }

    /**
     * Loads the overlay for the current fragment
     * @param url The URL with which to load the overlay.
     */
    fun loadOverlay(url: String) {
        // Clear the existing resource
        overlayFileData.value = null
        
        // Start the download
        Glide.with(getApplication<Application>())
            .asFile()
            .load(url)
            .into(overlayFileTarget)
    }

    /**
     * Processes an image that the user has taken with the camera
     */
    fun processImage(jpeg: ByteArray, facing: Int) {
        // Runs off the main thread, so the result is posted rather than set. Any exception while
        // processing or saving is caught here and logged, and previewFile becomes null.
        executors.diskIO.execute {
            try {
                // Process the captured picture together with the current overlay file
                val bitmap: Bitmap = CameraUtils.processPicture(
                    getApplication(),
                    jpeg,
                    facing,
                    overlayFile = overlayFileData.value
                )

                // Save the jpeg
                if (bitmap.toFile(photoFile, getApplication<Application>())) {
                    // Post the file updated event
                    previewFileData.postValue(photoFile)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to process captured image", e)
                previewFileData.postValue(null)
            }
        }
    }
}
