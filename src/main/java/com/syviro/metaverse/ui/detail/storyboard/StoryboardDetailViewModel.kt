/*
 * Drives a storyboard detail screen. Setting an id starts a repository load, and mediators
 * registered in init derive the title, icon, favorite flag, creator name, share intent, QR
 * drawable and launch eligibility from that single loaded resource. User actions emit one-time
 * Event wrappers on the inherited _uiEvent stream. Several actions attach repository LiveData to
 * that stream as temporary sources that are detached once they finish. Launch eligibility combines
 * the loaded requirements with the repository's location stream, so onResume must run to set the
 * permission flag and request location updates. QR generation reads the stored size fields, so
 * setQrCodeSize decides what size later requests use.
 */
package com.syviro.metaverse.ui.detail.storyboard

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.sdk.util.addSourceUntilFinal
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import com.google.android.material.snackbar.Snackbar
import io.syviro.sdk.Event
import io.syviro.sdk.Meta
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.abs

class StoryboardDetailViewModel @Inject constructor(
    private val metaRepository: MetaRepository,
    application: Application
) : MainActivity.AndroidViewModel(application) {

    private val _storyboardId = MutableLiveData<String>()

    val storyboardId: LiveData<String> get() = _storyboardId
    /**
     * switchMap replaces the repository source whenever a new id is set, so results for an earlier
     * id stop arriving; false is always passed as the second argument.
     */
    val storyboardDetails: LiveData<Resource<StoryboardDetailEntity>> =
        Transformations.switchMap(_storyboardId) {
            Timber.d("Loading '$it'")
            metaRepository.loadStoryboardSummary(it, false)
        }
    private val _title = MediatorLiveData<String?>()
    val title: LiveData<String?> get() = _title
    private val _iconUrl = MediatorLiveData<ImgixUrl?>()
    val iconUrl: LiveData<ImgixUrl?> get() = _iconUrl

    /**
     * Default size used until setQrCodeSize reports real dimensions; both values go straight into
     * generateQrCode.
     */
    private var qrCodeWidth = 500
    private var qrCodeHeight = 500
    private val _qrCodeBitmap = MediatorLiveData<Drawable?>()
    val qrCodeBitmap: LiveData<Drawable?> get() = _qrCodeBitmap

    private val _mainContentBottomPadding = MediatorLiveData<Int>()
    val mainContentBottomPadding: LiveData<Int> get() = _mainContentBottomPadding

    private val _isFavorite = MediatorLiveData<Boolean>()
    val isFavorite: LiveData<Boolean> get() = _isFavorite

    private val _username = MediatorLiveData<String?>()
    val username: LiveData<String?> get() = _username

    private val _shareIntent = MediatorLiveData<Intent?>()
    val shareIntent: LiveData<Intent?> get() = _shareIntent

    val hasLocationRequirement: LiveData<Boolean> =
        Transformations.map(storyboardDetails) {
            it?.data?.locationRequirements?.isNotEmpty() == true
        }

    val hasBluetoothRequirement: LiveData<Boolean> =
        Transformations.map(storyboardDetails) {
            it?.data?.beaconRequirements?.isNotEmpty() == true
        }

    /**
     * True only when repeats are explicitly disallowed; a null flag counts as allowed, matching
     * the repeat check in updateCanLaunch.
     */
    val hasRepeatRequirement: LiveData<Boolean> =
        Transformations.map(storyboardDetails) {
            it?.data?.allowRepeatInteractions == false
        }

    private val _hasLocationPermissions = MediatorLiveData<Boolean>()
    val hasLocationPermissions: LiveData<Boolean> get() = _hasLocationPermissions
    private val _needsLocationPermissions = MediatorLiveData<Boolean>()
    val needsLocationPermissions: LiveData<Boolean> get() = _needsLocationPermissions

    private val _canLaunch = MediatorLiveData<Boolean?>()
    val canLaunch: LiveData<Boolean?> get() = _canLaunch

    init {
        _title.addSource(storyboardDetails) {
            _title.value = it?.data?.name
        }

        // Every emission of the details starts a new QR request, even when the share URL is
        // unchanged.
        _qrCodeBitmap.addSource(storyboardDetails) {
            createQrCode()
        }

        _iconUrl.addSource(storyboardDetails) {
            _iconUrl.value = it?.data?.imageUrl
        }

        _isFavorite.addSource(storyboardDetails) {
            _isFavorite.value = it?.data?.isFavorite == true
        }

        _username.addSource(storyboardDetails) {
            _username.value = it?.data?.creatorName
        }

        // Without a share URL the intent is null, which lets observers know there is nothing to
        // share.
        _shareIntent.addSource(storyboardDetails) {
            _shareIntent.value = it?.data?.shareUrl?.let {
                Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, "Checkout this amazing Metaverse experience!")
                    .putExtra(Intent.EXTRA_TEXT, it)
            }
        }

        // canLaunch stays null until details with data arrive, because updateCanLaunch returns
        // early before then.
        _canLaunch.addSource(storyboardDetails) {
            updateCanLaunch()
        }

        // Location changes re-check the distance requirements, so the launch state can flip while
        // the screen is open.
        _canLaunch.addSource(metaRepository.locationLiveData) {
            updateCanLaunch()
        }

        // Needs permissions only when permission is not known to be granted and the storyboard has
        // location requirements; before onResume sets the flag, null counts as not granted. The
        // equality check avoids re-emitting the same value.
        _needsLocationPermissions.apply {
            val update = {
                val needsPermissions =
                    hasLocationPermissions.value != true && hasLocationRequirement.value == true
                if (value != needsPermissions) {
                    value = needsPermissions
                }
            }

            addSource(hasLocationPermissions) {
                update()
            }

            addSource(hasLocationRequirement) {
                update()
            }
        }
    }

    /**
     * Screen events emitted through _uiEvent; HighlightRequirements carries no data and is sent
     * when a launch is refused.
     */
    class StartStoryboard(val intent: Intent) : UiEvent()
    object HighlightRequirements : UiEvent()
    class InfoWindow(val anchor: Int, val message: String) : UiEvent()

    fun showRequirementInfoWindow(anchor: Int, message: String) {
        _uiEvent.value = Event(InfoWindow(anchor, message))
    }

    fun setStoryboardId(id: String) {
        _storyboardId.value = id
    }

    fun navigateUp() {
        _uiEvent.value = Event(UiEvent.NavigateUp())
    }

    fun setQrCodeSize(width: Int, height: Int) {
        // Regenerates when the aspect ratio changes or the width grows: from 500x500, a 400x400
        // request keeps ratio 1.0 and shrinks, so nothing is generated; 600x300 gives ratio 2.0,
        // so a new code is generated. The new size is stored either way.
        val updateRatio = abs(qrCodeWidth.toFloat() / qrCodeHeight - width.toFloat() / height) > 0.001f
        val shouldUpdate = updateRatio || width > qrCodeWidth

        qrCodeWidth = width
        qrCodeHeight = height

        if (shouldUpdate) {
            createQrCode()
        }
    }

    /**
     * Padding is the view height plus its vertical margins, for example height 120 with margins 8
     * and 16 gives 144; without margin layout params only the height counts.
     */
    fun updateBottomPadding(view: View) {
        var bottomPadding = view.height
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            bottomPadding += layoutParams.topMargin + layoutParams.bottomMargin
        }

        _mainContentBottomPadding.value = bottomPadding
    }

    /**
     * Nothing is emitted before an id is set; a false or still-null canLaunch sends
     * HighlightRequirements instead of a start intent.
     */
    fun startStoryboard() {
        storyboardId.value?.let { storyboardId ->
            _uiEvent.value = Event(
                if (canLaunch.value == true) {
                    val intent = Meta.getStoryboardIntent(getApplication(), storyboardId)
                    StartStoryboard(intent)
                } else {
                    HighlightRequirements
                }
            )
        }
    }

    fun addStoryboardToHistory() {
        storyboardDetails.value?.data?.let {
            metaRepository.submitHistoryItem(it.id, it.name, it.imageUrl)
        }
    }

    fun toggleFavorite() {
        // Returns until the favorite state is known; the flag itself only changes when
        // storyboardDetails emits again, not here.
        val updatedIsFavorite = isFavorite.value?.not() ?: return
        storyboardId.value?.let { storyboardId ->
            val source = metaRepository.setStoryboardIsFavorite(storyboardId, updatedIsFavorite)
            // Only an error status produces a snackbar; loading and success pass silently.
            _uiEvent.addSourceUntilFinal(source, Observer {
                if (it?.status == Status.ERROR) {
                    _uiEvent.value = Event(UiEvent.SnackbarSpec("Error updating favorites"))
                }
            })
        }
    }

    fun pinToLauncher() {
        storyboardId.value?.let { storyboardId ->
            val storyboardName = storyboardDetails.value?.data?.name
                ?: getApplication<Application>().getString(R.string.storyboard_default_name)
            // Nothing happens until the icon URL has loaded; the shortcut URI ends with the
            // storyboard id as its last path segment.
            iconUrl.value?.let { iconUrl ->
                val uri = Uri.Builder()
                    .scheme("https")
                    .authority("share.app.example")
                    .appendPath("e")
                    .appendPath(storyboardId)
                    .build()

                val liveData = metaRepository.pinToLauncher(uri, storyboardName, iconUrl)

                _uiEvent.addSource(liveData) {
                    // A null status is ignored; LOADING shows an indefinite snackbar, and SUCCESS
                    // sends a spec with a null message after it.
                    val event: Event<UiEvent>? = when (it ?: return@addSource) {
                        Status.LOADING -> Event(UiEvent.SnackbarSpec("Creating shortcut...", Snackbar.LENGTH_INDEFINITE))
                        Status.SUCCESS -> Event<UiEvent>(UiEvent.SnackbarSpec(null))
                        Status.ERROR -> Event(UiEvent.SnackbarSpec("Failed to create shortcut"))
                        else -> return@addSource
                    }

                    if (event != null) {
                        _uiEvent.value = event
                    }

                    // The source is detached only once the status reports completion, so until
                    // then each status update replaces the snackbar.
                    if (it.isComplete) {
                        _uiEvent.removeSource(liveData)
                    }
                }
            }
        }
    }

    fun flagStoryboard() {
        storyboardId.value?.let { storyboardId ->
            _uiEvent.addSourceUntilFinal(
                metaRepository.reportStoryboard(storyboardId),
                Observer {
                    // Loading and null statuses emit nothing.
                    when (it?.status) {
                        Status.SUCCESS -> _uiEvent.value = Event(UiEvent.SnackbarSpec("Storyboard reported"))
                        Status.ERROR -> _uiEvent.value = Event(UiEvent.SnackbarSpec("Failed to report storyboard"))
                        else -> Unit
                    }
                }
            )
        }
    }

    /**
     * Refreshes the permission flag that needsLocationPermissions depends on, and asks for
     * location updates that feed canLaunch.
     */
    fun onResume() {
        _hasLocationPermissions.value = ContextCompat.checkSelfPermission(
            getApplication(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        metaRepository.locationLiveData.requestUpdates()
    }

    private fun createQrCode() {
        storyboardDetails.value?.data?.shareUrl?.let { shareUrl ->
            val bitmapLiveData = metaRepository.generateQrCode(
                shareUrl, qrCodeWidth, qrCodeHeight
            )

            // Each request's source removes itself on its first emission, so only that value is
            // used; a null bitmap clears the drawable. When requests overlap, whichever emits last
            // sets the drawable.
            _qrCodeBitmap.addSource(bitmapLiveData) {
                _qrCodeBitmap.removeSource(bitmapLiveData)
                _qrCodeBitmap.value = when {
                    it != null -> BitmapDrawable(it)
                    else -> null
                }
            }
        }
    }

    private fun updateCanLaunch() {
        val storyboard = storyboardDetails.value?.data ?: return

        // Met when there are no location requirements, or when the current fix lies within the
        // radius of any of them. A fix 49.5 m from a point with radius 50 passes. If requirements
        // exist but no fix is available yet, the result is false.
        val withinLocationRequirement =
            storyboard.locationRequirements.isNullOrEmpty() || metaRepository.locationLiveData.value?.let { location ->
                storyboard.locationRequirements?.any {
                    val targetLocation = Location("")
                    targetLocation.latitude = it.latitude
                    targetLocation.longitude = it.longitude

                    location.distanceTo(targetLocation) <= it.radius
                }
            } == true

        // A completed storyboard cannot be launched again unless repeats are allowed
        val canLaunch = withinLocationRequirement &&
                (storyboard.allowRepeatInteractions != false || storyboard.hasCompleted != true)

        // Assigns only on change, so repeated location updates with the same outcome do not notify
        // observers.
        if (_canLaunch.value != canLaunch) {
            _canLaunch.value = canLaunch
        }
    }
}
