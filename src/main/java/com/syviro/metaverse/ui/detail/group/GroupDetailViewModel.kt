/*
 * Drives the group detail screen from one input, groupId. Setting it loads the group through the
 * repository, and every displayed value (title, creator, icon, favourite flag, storyboards, map
 * availability) is mapped from that load. Most actions read the current groupId or loaded group
 * synchronously and return early when the value is not there. Mapped LiveData only computes while
 * observed, so these reads see values only while the UI observes them. Repository calls are
 * attached to mediators until they finish, and their outcomes become one-shot Event values on
 * _uiEvent for snackbars or navigation.
 */
package com.syviro.metaverse.ui.detail.group

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.google.android.material.snackbar.Snackbar
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.sdk.store.model.StoryboardGroup
import com.syviro.metaverse.sdk.util.addSourceUntilFinal
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import io.syviro.sdk.Event
import javax.inject.Inject

class GroupDetailViewModel @Inject constructor(
    private val metaRepository: MetaRepository,
    application: Application
) : MainActivity.AndroidViewModel(application) {

    /**
     * Each new id switches group to a fresh repository load, and the previous load stops feeding
     * it.
     */
    val groupId = MutableLiveData<String>()

    /**
     * The Resource data is null until a result arrives or when the load fails; the maps below turn
     * that into null values.
     */
    private val group: LiveData<Resource<StoryboardGroup>> =
        Transformations.switchMap(groupId) { metaRepository.loadGroup(it) }

    private val groupEntity: LiveData<StoryboardDetailEntity?> =
        Transformations.map(group) { it?.data?.storyboardGroup }

    val storyboards: LiveData<List<StoryboardDetailEntity>> =
        Transformations.map(group) { it?.data?.storyboards }

    val title: LiveData<String> = Transformations.map(groupEntity) { it?.name }

    val creatorUsername: LiveData<String> = Transformations.map(groupEntity) { it?.creatorName }

    /**
     * The creator's profile picture, loaded by the creator's id once the group is known.
     */
    val creatorIcon: LiveData<ImgixUrl> =
        Transformations.switchMap(Transformations.map(groupEntity) { it?.creatorId }) { creatorId ->
            creatorId?.let {
                // Each new creator id replaces the profile load. A null id makes switchMap drop
                // its source without emitting, so creatorIcon keeps its last value.
                Transformations.map(metaRepository.loadUserProfile(it, true)) { it?.data?.user?.profileImageUrl }
            }
        }

    /**
     * A missing group or a null flag counts as not favourite, so this yields false rather than
     * null.
     */
    val isFavorite: LiveData<Boolean> = Transformations.map(groupEntity) { it?.isFavorite == true }

    /**
     * True while a favourite change is in flight; it has no value until the first toggle.
     */
    private val _updatingIsFavorite = MediatorLiveData<Boolean>()
    val updatingIsFavorite: LiveData<Boolean> get() = _updatingIsFavorite

    /**
     * The map opens only when a storyboard of the group has a location to pin.
     */
    val hasMap: LiveData<Boolean> = Transformations.map(storyboards) { storyboards ->
        storyboards?.any { !it.locationRequirements.isNullOrEmpty() } == true
    }

    private val _recyclerViewBottomPadding = MutableLiveData<Int>()
    val recyclerViewBottomPadding: LiveData<Int> get() = _recyclerViewBottomPadding

    /**
     * Example: if isFavorite is true, the repository is asked to set false. The method returns
     * silently when isFavorite has no value (no observer or no data yet) or groupId is unset.
     */
    fun toggleIsFavorite() {
        val updatedIsFavorite = isFavorite.value?.not() ?: return
        val groupId = groupId.value ?: return
        _updatingIsFavorite.value = true
        _updatingIsFavorite.addSourceUntilFinal(
            metaRepository.setGroupIsFavorite(groupId, updatedIsFavorite),
            Observer {
                // The busy flag is cleared on success or error alike, once the status reports
                // completion.
                if (it.status.isComplete) {
                    _updatingIsFavorite.value = false
                }
                if (it.status == Status.ERROR) {
                    // Runs separately from the check above, so an error both clears the busy flag
                    // and shows the message.
                    _uiEvent.value = Event(UiEvent.SnackbarSpec("Failed to update favorites"))
                }
            })
    }

    fun navigateUp() {
        _uiEvent.value = Event(UiEvent.NavigateUp())
    }

    /**
     * Only the id is needed here; whether there is anything to show on the map is reported by
     * hasMap.
     */
    fun navigateToMap() {
        groupId.value?.let {
            _uiEvent.value = Event(UiEvent.Navigation(GroupDetailFragmentDirections.toMapFragment(it)))
        }
    }

    /**
     * Keeps the end of the list clear of the map button: its height plus its vertical margins.
     */
    fun onFabLayout(view: View) {
        // Worked example in pixels: a 168 px button with 48 px top and bottom margins gives 168 +
        // 48 + 48 = 264. Without MarginLayoutParams, only the height counts.
        var bottomPadding = view.height
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            bottomPadding += layoutParams.topMargin + layoutParams.bottomMargin
        }
        // Layout can run repeatedly with the same size. Posting only on change avoids notifying
        // observers again with an equal value.
        if (_recyclerViewBottomPadding.value != bottomPadding) {
            _recyclerViewBottomPadding.value = bottomPadding
        }
    }

    /**
     * Null while the group has no share link.
     */
    fun getShareIntent(): Intent? = groupEntity.value?.shareUrl?.let {
        // Plain-text share whose body is the group's share URL.
        Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, "Checkout this amazing Metaverse experience!")
            .putExtra(Intent.EXTRA_TEXT, it)
    }

    fun pinToLauncher() {
        val groupId = groupId.value ?: return
        // A missing title falls back to the default name string, but a missing image URL ends the
        // method without pinning.
        val name = title.value ?: getApplication<Application>().getString(R.string.storyboard_default_name)
        val iconUrl = groupEntity.value?.imageUrl ?: return
        // The shortcut target is an https URI on the fixed share host whose path is g followed by
        // the group id.
        val uri = Uri.Builder()
            .scheme("https")
            .authority("share.app.example")
            .appendPath("g")
            .appendPath(groupId)
            .build()

        val liveData = metaRepository.pinToLauncher(uri, name, iconUrl)
        // Null statuses are skipped. LOADING shows an indefinite snackbar, SUCCESS posts
        // SnackbarSpec(null), and ERROR shows a failure message.
        _uiEvent.addSource(liveData) {
            _uiEvent.value = Event(
                when (it ?: return@addSource) {
                    Status.LOADING -> UiEvent.SnackbarSpec("Creating shortcut...", Snackbar.LENGTH_INDEFINITE)
                    Status.SUCCESS -> UiEvent.SnackbarSpec(null)
                    Status.ERROR -> UiEvent.SnackbarSpec("Failed to create shortcut")
                }
            )
            // After completion the source is removed, so later emissions from that LiveData no
            // longer reach _uiEvent.
            if (it.isComplete) {
                _uiEvent.removeSource(liveData)
            }
        }
    }

    fun flagGroup() {
        val groupId = groupId.value ?: return
        // Loading and null emissions post nothing; only the final success or error shows a
        // snackbar.
        _uiEvent.addSourceUntilFinal(metaRepository.reportStoryboard(groupId), Observer {
            when (it?.status) {
                Status.SUCCESS -> _uiEvent.value = Event(UiEvent.SnackbarSpec("Group reported"))
                Status.ERROR -> _uiEvent.value = Event(UiEvent.SnackbarSpec("Failed to report group"))
                else -> Unit
            }
        })
    }
}
