/*
 * Backs a map screen with a storyboard group, location-permission state and marker icons. Setting
 * a group id reloads group from the repository, and onResume refreshes hasLocationPermissions.
 * Callers clear markerMap and then put one entry per marker they place, so a tapped marker's id
 * can be turned back into its storyboard.
 */
package com.syviro.metaverse.ui.map

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.collection.LongSparseArray
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.Scope
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.sdk.store.model.StoryboardGroup
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import io.syviro.sdk.Event
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MapViewModel @Inject constructor(
    private val metaRepository: MetaRepository,
    private val scope: Scope,
    application: Application) : MainActivity.AndroidViewModel(application) {

    private val groupId = MutableLiveData<String?>()

    /**
     * Each new group id swaps the source to a fresh repository load; a null id leaves no source,
     * so group stops following the previous load.
     */
    val group: LiveData<Resource<StoryboardGroup>> = Transformations.switchMap(groupId) { groupId ->
        if (groupId != null) metaRepository.loadGroup(groupId)
        else null
    }

    private val markerMap = LongSparseArray<StoryboardDetailEntity>()

    private val _hasLocationPermissions = MediatorLiveData<Boolean>()
    val hasLocationPermissions: LiveData<Boolean>
        get() = _hasLocationPermissions

    val launchFromAnywhere = ObservableBoolean(false)

    fun setGroupId(groupId: String) { this.groupId.value = groupId }

    fun onResume() {
        val context = getApplication<Application>()
        // Checked again on every resume because the grant can change while the screen is in the
        // background.
        _hasLocationPermissions.value = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
    }

    object ShowCameraOptions : UiEvent()

    fun showCameraOptions() { _uiEvent.value = Event(ShowCameraOptions) }

    fun clearMarkerMap() = markerMap.clear()

    fun putMarker(id: Long, storyboard: StoryboardDetailEntity) = markerMap.put(id, storyboard)

    /**
     * Throws NullPointerException if the id was never put or the map has been cleared since.
     */
    fun getStoryboardForMarker(id: Long): StoryboardDetailEntity = markerMap[id]!!

    /**
     * Keys are icon URLs and values are the markers sharing that icon, so a URL shared by ten
     * markers is fetched and converted once.
     */
    fun loadIcons(loadRequests: HashMap<String, out List<Marker>>, iconSize: Int) {
        val context = getApplication<Application>()
        loadRequests.forEach { entry ->
            val iconUrl = entry.key
            val markers = entry.value

            Timber.d("Loading '%s'", iconUrl)
            val target = Glide.with(context).asBitmap().load(iconUrl)
                    .apply(RequestOptions.bitmapTransform(IconTransform(iconSize)))
                    .submit(iconSize, iconSize)

            scope.DEFAULT.launch {
                try {
                    // get blocks until Glide finishes or fails, which is why it runs inside the
                    // launched coroutine instead of on the caller's thread.
                    val bitmap = target.get()
                    val icon = IconFactory.getInstance(context).fromBitmap(bitmap)
                    // Marker icons are only changed from the main dispatcher.
                    withContext(Dispatchers.Main) {
                        for (marker in markers) {
                            marker.icon = icon
                        }
                    }
                } catch (t: Throwable) {
                    // A failed URL is only logged; its markers keep their current icon and the
                    // other URLs still load.
                    Timber.e(t, "Failed to get icon: $iconUrl")
                }
            }
        }
    }

    fun requestLocationPermissions() {
        // Emits a one-shot event asking the observer to request fine location with request code 1.
        _uiEvent.value = Event(UiEvent.RequestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1))
    }
}
