/*
 * The view model backs a settings screen: it shows the signed-in user's profile, a busy flag and
 * whether there are unsaved edits, and turns menu, photo and navigation actions into UiEvents. The
 * loaded byline and picture are copied into MediatorLiveData holders that can be edited, and
 * canSaveProfileChanges compares those holders with the loaded user. A new picture comes from the
 * camera or a chooser and is kept as pending file and Uri until save, failure or clearing. Each
 * repository operation adds its status LiveData as a source of _isBusy and removes it once the
 * status is complete.
 */
package com.syviro.metaverse.ui.settings

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.model.User
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import com.syviro.metaverse.ui.widget.TakeSelectPhotoView

import io.syviro.sdk.Event

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import timber.log.Timber

class SettingsViewModel @Inject constructor(
        private val metaRepository: MetaRepository,
        application: Application
) : MainActivity.AndroidViewModel(application), Toolbar.OnMenuItemClickListener, TakeSelectPhotoView.OnSelectListener {

    /**
     * Carries the temp file the camera should write into; pendingProfilePictureUri points at the
     * same file.
     */
    data class TakeNewProfilePicture(val targetFile: File) : UiEvent()
    object TakeSelectProfilePicture : UiEvent()

    /**
     * Codes sent along with started activities so that onActivityResult can tell which result has
     * come back.
     */
    object RequestCode {
        const val TAKE_PICTURE = 1
        const val SELECT_PICTURE = 2
    }

    // state
    private val _isBusy = MediatorLiveData<Boolean>()
    val isBusy: LiveData<Boolean> = _isBusy
    /**
     * True only when an account exists and is a stub; a null account maps to false.
     */
    val isStub: LiveData<Boolean> = Transformations.map(metaRepository.accountLiveData) { it?.isStub == true }

    val user: LiveData<Resource<User>> = metaRepository.loadSelf()
    private val _profileImage = MediatorLiveData<ImgixUrl>()
    val profileImage: LiveData<ImgixUrl> = _profileImage
    /**
     * Public and mutable, so the edited byline can be written into it from outside the view model.
     */
    val byLine = MediatorLiveData<String>()
    private val _canSaveProfileChanges = MediatorLiveData<Boolean>()
    val canSaveProfileChanges: LiveData<Boolean> = _canSaveProfileChanges

    /**
     * Set only for camera captures, and deleted whenever the edit is abandoned, saved or cleared;
     * the Uri below points at this file or at a content Uri picked from the gallery.
     */
    private var pendingProfilePictureFile: File? = null
    private var pendingProfilePictureUri: Uri? = null

    init {
        // The loaded byline and picture are taken only when they change: the user is emitted again
        // whenever its rows are written, and that must not undo an edit in progress.
        byLine.addSource(Transformations.distinctUntilChanged(Transformations.map(user) { u -> u?.data?.user?.byLine })) { byLine.value = it }
        // Busy while the user loads; later operations also write _isBusy, and the last emission
        // wins.
        _isBusy.addSource(user) { r -> _isBusy.value = r?.status == Status.LOADING }
        _profileImage.addSource(Transformations.distinctUntilChanged(Transformations.map(user) { r -> r?.data?.user?.profileImageUrl })) { _profileImage.value = it }
        // For example, a loaded byline "a" edited to "b" gives true, and changing it back to "a"
        // with the same image gives false. The value is set only when it changes, so observers see
        // no repeated emissions.
        val updateCanSaveProfileChanges = {
            val user = user.value?.data?.user
            val newCanSaveProfileChanges = !(user?.byLine == byLine.value && user?.profileImageUrl == profileImage.value)
            if (_canSaveProfileChanges.value != newCanSaveProfileChanges) {
                _canSaveProfileChanges.value = newCanSaveProfileChanges
            }
        }
        // Fed by all three inputs, so a change to any of them recomputes the flag.
        _canSaveProfileChanges.addSource(user) { updateCanSaveProfileChanges.invoke() }
        _canSaveProfileChanges.addSource(profileImage) { updateCanSaveProfileChanges.invoke() }
        _canSaveProfileChanges.addSource(byLine) { updateCanSaveProfileChanges.invoke() }
    }

    fun navigateUp() {
        _uiEvent.value = Event(UiEvent.NavigateUp())
    }

    fun signOut() {
        val r = metaRepository.signOut()
        // Navigates up only on success. Removing the source on completion stops later emissions
        // from reaching _isBusy.
        _isBusy.addSource(r) { status ->
            _isBusy.value = status == Status.LOADING
            if (status == Status.SUCCESS) {
                _uiEvent.value = Event(UiEvent.NavigateUp())
            }
            if (status?.isComplete == true) {
                _isBusy.removeSource(r)
            }
        }
    }

    fun clearHistory() {
        val r = metaRepository.clearHistory()
        _isBusy.addSource(r) { status ->
            _isBusy.value = status == Status.LOADING
            if (status?.isComplete == true) {
                _isBusy.removeSource(r)
            }
        }
    }

    fun editProfileImage() {
        _uiEvent.value = Event(TakeSelectProfilePicture)
    }

    /**
     * On success the pending camera Uri becomes the shown picture. Failure deletes the temp file
     * and also drops any Uri that was picked earlier.
     */
    fun onEditProfileImageResult(success: Boolean) {
        if (success) {
            pendingProfilePictureUri?.let { uri ->
                _profileImage.value = ImgixUrl(uri.toString())
            }
        } else {
            pendingProfilePictureFile?.delete()
            pendingProfilePictureFile = null
            pendingProfilePictureUri = null
        }
    }

    // ================ MainActivity.AndroidViewModel ================

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles successful gallery picks only; camera results arrive through
        // onEditProfileImageResult.
        if (requestCode == RequestCode.SELECT_PICTURE && resultCode == Activity.RESULT_OK) {
            Timber.d("imageUri=%s", data?.data)
            val path = data?.data?.toString()
            if (path != null) {
                Timber.d("path=%s", path)
                // The picked content Uri replaces any camera capture as the image to save.
                pendingProfilePictureFile = null
                pendingProfilePictureUri = data?.data
                _profileImage.value = ImgixUrl(path)
            }
        }
    }

    // ================ Toolbar.OnMenuItemClickListener ================

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                // The Uri is null when only the byline changed.
                metaRepository.editProfile(
                        pendingProfilePictureUri,
                        byLine.value).let { r ->
                    _isBusy.addSource(r) { status ->
                        _isBusy.value = status == Status.LOADING
                        // Cleanup runs on any complete status, whether the save succeeded or
                        // failed.
                        if (status?.isComplete == true) {
                            pendingProfilePictureFile?.delete()
                            pendingProfilePictureFile = null
                            pendingProfilePictureUri = null
                            _isBusy.removeSource(r)
                        }
                    }
                }
                true
            }
            else -> false
        }
    }

    // ================ TakeSelectPhotoView.OnSelectListener ================

    override fun onTakePhotoClicked() {
        // Reuses an existing temp file, so repeated taps don't create more files; the Uri is
        // rebuilt each time.
        if (pendingProfilePictureFile == null) {
            pendingProfilePictureFile = makeTempFile()
        }
        pendingProfilePictureUri = Uri.fromFile(pendingProfilePictureFile)
        // Not null here, because it was assigned just above.
        _uiEvent.value = Event(TakeNewProfilePicture(pendingProfilePictureFile!!))
    }

    override fun onSelectPhotoClicked() {
        // The chooser offers GET_CONTENT first and adds a MediaStore PICK intent as an extra
        // choice.
        val getIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val pickIntent = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        val chooserIntent = Intent.createChooser(getIntent, "Select Image")
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(pickIntent))
        _uiEvent.value = Event(UiEvent.StartActivity(chooserIntent, RequestCode.SELECT_PICTURE))
    }

    // ================ ViewModel ================

    override fun onCleared() {
        // Deletes a capture that was never saved once the view model goes away.
        pendingProfilePictureFile?.delete()
        pendingProfilePictureFile = null
        pendingProfilePictureUri = null
    }

    // ================ Internal ================

    private fun makeTempFile(): File {
        // Gives names of the form profile_<stamp>_<random>.jpg. If getExternalFilesDir returns
        // null, createTempFile falls back to the system temp directory.
        val dateStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("profile_${dateStamp}_", ".jpg", storageDir)
    }
}
