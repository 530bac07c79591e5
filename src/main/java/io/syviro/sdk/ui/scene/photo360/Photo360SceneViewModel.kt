/*
 * Downloads a photo to a file with Glide, reads the file's bytes off the main thread and publishes
 * them as LiveData. Each loadPhoto call first resets the state to null; then the single shared
 * target reports either a file or a failure.
 */
package io.syviro.sdk.ui.scene.photo360

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.common.io.Files

import io.syviro.sdk.internal.repository.AppExecutors

import java.io.File

/**
 * photoBytes is null while a photo is loading and holds the downloaded file's bytes once it is
 * ready, or an empty array if the download fails.
 */
internal class Photo360SceneViewModel(app: Application) : AndroidViewModel(app) {

    val executors = AppExecutors.instance

    private val _photoBytes = MutableLiveData<ByteArray?>()
    val photoBytes : LiveData<ByteArray?>
        get() = _photoBytes

    /**
     * One target object serves every load, so a new into() call replaces the pending request, and
     * onCleared can cancel whichever request is still open.
     */
    private val vrPhotoFileTarget = object : SimpleTarget<File>() {

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            // Reading the file is disk work, so it runs on diskIO; postValue hands the bytes back
            // to the main thread.
            executors.diskIO.execute {
                _photoBytes.postValue(Files.toByteArray(resource))
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Glide reports failures on the main thread, so setValue can be used directly here.
            _photoBytes.value = ByteArray(0)
        }
    }

    fun loadPhoto(url: String) {
        _photoBytes.value = null

        Glide.with(getApplication<Application>())
            .asFile()
            .load(url)
            .into(vrPhotoFileTarget)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any pending request so the target publishes nothing after the model is gone.
        Glide.with(getApplication<Application>()).clear(vrPhotoFileTarget)
        _photoBytes.value = null
    }
}
