/*
 * Shows a group's storyboards as markers on a Mapbox map and starts a storyboard when its marker
 * is tapped close enough to the user. The view model supplies the group, the permission state and
 * the lookup from marker id to storyboard. onCreate redraws the markers whenever the group reaches
 * a final state. onMapReady makes this fragment the marker click listener and info window adapter,
 * then turns on the location layer. The fragment passes its lifecycle calls on to the map view. A
 * popup menu, opened through a UI event, moves the camera to the storyboards, the user or both.
 */
package com.syviro.metaverse.ui.map

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.PopupMenu
import androidx.collection.LongSparseArray
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.syviro.metaverse.R
import com.syviro.metaverse.databinding.FragmentMapBinding
import com.syviro.metaverse.sdk.isFinal
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import com.syviro.metaverse.ui.widget.MapInfoWindow
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback

import io.syviro.sdk.Meta

import java.util.HashMap

import kotlin.math.max

class MapFragment : MainActivity.Fragment<MapViewModel, FragmentMapBinding>(),
    OnMapReadyCallback,
    PopupMenu.OnMenuItemClickListener,
    MapboxMap.OnMarkerClickListener,
    MapboxMap.InfoWindowAdapter {

    /**
     * Null until onMapReady runs, so every use goes through a safe call and does nothing before
     * the map is ready.
     */
    private var mapboxMap: MapboxMap? = null

    /**
     * Built on first use because it anchors to a view from the binding, so it must not be built
     * before the view exists. It is dropped with the view, so a new view gets its own.
     */
    private var cameraOptionsMenuInstance: PopupMenu? = null

    private val cameraOptionsMenu: PopupMenu
        get() = cameraOptionsMenuInstance ?: PopupMenu(requireContext(), binding.cameraOptions).also {
            it.menuInflater.inflate(R.menu.map_move_camera, it.menu)
            it.setOnMenuItemClickListener(this)
            cameraOptionsMenuInstance = it
        }

    /**
     * Caches one info window per marker id, so tapping the same marker again reuses its view and
     * only refreshes the distance.
     */
    private val infoWindowMap = LongSparseArray<MapInfoWindow>()

    /**
     * Keeps at most one of this fragment's snackbars on screen: when a new one is shown, the
     * tracked one is dismissed first.
     */
    private val snackbarCallback: BaseTransientBottomBar.BaseCallback<Snackbar> =
        object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            private var currentSnackbar: Snackbar? = null

            override fun onShown(transientBottomBar: Snackbar) {
                // Passing the tracked snackbar to itself makes the equality check below succeed,
                // so it is dismissed if it is still shown or queued.
                onDismissed(currentSnackbar, DISMISS_EVENT_MANUAL)
                currentSnackbar = transientBottomBar
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                if (currentSnackbar == transientBottomBar) {
                    currentSnackbar?.let {
                        if (it.isShownOrQueued) {
                            it.dismiss()
                        }
                    }
                }
                currentSnackbar = null
            }
        }

    /**
     * Null when fine location permission is missing or the map is not ready yet; callers treat
     * both cases as "no fix".
     */
    private val lastKnownLocation: Location?
        get() {
            val context = requireContext()
            return if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                mapboxMap?.locationComponent?.lastKnownLocation
            } else {
                null
            }
        }

    override val viewModelClass: Class<MapViewModel> = MapViewModel::class.java

    override fun buildBindings(inflater: LayoutInflater, container: ViewGroup?): FragmentMapBinding {
        return FragmentMapBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // Requires navigation arguments with a group id; the non-null assertion throws if the
            // fragment was created without them.
            setGroupId(MapFragmentArgs.fromBundle(arguments!!).groupId)
            // Observed with the fragment as owner rather than the view, so it lives until the
            // fragment is destroyed; only final group states redraw markers.
            group.observe(this@MapFragment, Observer {
                if (it != null && it.isFinal()) {
                    updateMarkers(it.data?.storyboards)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            viewModel = this@MapFragment.viewModel
            map.getMapAsync(this@MapFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // Mapbox's map view needs the host's lifecycle passed on; the map calls run after super on
        // the way up and before super on the way down.
        binding.map.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        binding.map.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.map.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The menu is anchored to a view of the old binding, so it is dropped here and the getter
        // builds a new one for the next view.
        cameraOptionsMenuInstance = null
        binding.map.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        binding.map.onLowMemory()
        super.onLowMemory()
    }

    override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
        super.onViewLifecycleOwnerCreated(viewLifecycleOwner)
        // Tied to the view's lifecycle, so these updates stop with the view; a null permission
        // value matches neither branch and does nothing.
        viewModel.hasLocationPermissions.observe(viewLifecycleOwner, Observer { hasPermission ->
            when (hasPermission) {
                false -> showRequestLocationPermissionSnackbar()
                true -> enableLocationComponent()
            }
        })
        // Moves the debug menu below the top system inset, or back to 0 when there are no insets.
        activityViewModel.systemWindowInsets.observe(viewLifecycleOwner, Observer { insets ->
            binding.debugMenu.translationY = insets?.top?.toFloat() ?: 0f
        })
    }

    override fun handleUiEvent(event: UiEvent): Boolean {
        when (event) {
            is MapViewModel.ShowCameraOptions -> cameraOptionsMenu.show()
            else -> return super.handleUiEvent(event)
        }
        // Only the camera options event is handled here; every other event goes to the parent,
        // which decides the result.
        return true
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap
        mapboxMap.setOnMarkerClickListener(this)
        mapboxMap.setInfoWindowAdapter(this)
        // Permission may already have been granted before the map was ready, so the location layer
        // is turned on here as well as from the permission observer.
        enableLocationComponent()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // The storyboard is found through the marker id recorded by updateMarkers.
        val entity = viewModel.getStoryboardForMarker(marker.id)

        // Markers are placed at their requirement's exact coordinates, so exact equality finds the
        // matching requirement. Without a location fix or a match, the click is consumed and no
        // info window opens.
        lastKnownLocation?.let { location ->
            entity.locationRequirements?.firstOrNull { requirement ->
                requirement.latitude == marker.position.latitude &&
                        requirement.longitude == marker.position.longitude
            }?.let { requirement ->
                val distanceMeters = requirement.radius
                val distance = marker.position.distanceTo(LatLng(location))
                val launchFromAnywhere = viewModel.launchFromAnywhere.get()

                return when {
                    // A distance equal to the radius counts as inside. For example, with radius 50
                    // and distance 30 the storyboard starts; with distance 80 false is returned
                    // and the map handles the click, showing the info window.
                    launchFromAnywhere || !(distance > distanceMeters) -> {
                        val intent = Meta.getStoryboardIntent(requireContext(), entity.id)
                        startActivity(intent)
                        true
                    }
                    else -> false
                }
            }
        }
        return true
    }

    override fun getInfoWindow(marker: Marker): View? {
        // With no location fix there is no distance to show, so null is returned.
        return lastKnownLocation?.let { location ->
            val infoWindow = infoWindowMap.get(marker.id)
                ?: MapInfoWindow(
                    requireContext()
                ).also {
                    infoWindowMap.put(marker.id, it)
                }
            infoWindow.apply {
                setDistanceMeters(marker.position.distanceTo(LatLng(location)))
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        fun zoomOnStoryboards() {
            computeCameraUpdate(includeStoryboards = true, includeUserLocation = false)?.let {
                mapboxMap?.animateCamera(it)
            }
        }

        fun zoomOnMyLocation() {
            computeCameraUpdate(includeStoryboards = false, includeUserLocation = true)?.let {
                mapboxMap?.animateCamera(it)
            }
        }

        fun zoomToShowAll() {
            computeCameraUpdate(includeStoryboards = true, includeUserLocation = true)?.let {
                mapboxMap?.animateCamera(it)
            }
        }

        when (item.itemId) {
            R.id.view_storyboards -> zoomOnStoryboards()
            R.id.view_my_location -> zoomOnMyLocation()
            R.id.view_all -> zoomToShowAll()
            else -> return false
        }
        return true
    }

    private fun showRequestLocationPermissionSnackbar() {
        // Shown with no timeout until the user acts or another snackbar replaces it; the action
        // asks the view model to request permission.
        Snackbar.make(binding.root, R.string.permissions_gps_message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.permissions_gps_action) {
                viewModel.requestLocationPermissions()
            }
            .addCallback(snackbarCallback)
            .apply {
                (view.layoutParams as FrameLayout.LayoutParams)
                    .gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            }.show()
    }

    /**
     * Called from both onMapReady and the permission observer; whichever runs second finds both
     * the map and the permission present.
     */
    private fun enableLocationComponent() {
        val context = requireContext()
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mapboxMap?.let { map ->
            val locationComponentOptions = LocationComponentOptions.builder(context)
                .trackingGesturesManagement(true)
                .accuracyColor(ContextCompat.getColor(context, R.color.colorAccent))
                .build()
            val locationComponent = map.locationComponent
            locationComponent.activateLocationComponent(context, locationComponentOptions)
            locationComponent.isLocationComponentEnabled = true
            focusOnSelf()
        }
    }

    private fun focusOnSelf() {
        // Stops once the fragment is not resumed, which also ends the retry loop below.
        if (!isResumed) return
        // Retry once the map and a location fix are available
        if (mapboxMap == null || lastKnownLocation == null) {
            // Posts another attempt onto the root view's queue. In the meantime
            // computeCameraUpdate yields null without a fix, and the safe call skips the animation
            // without a map.
            binding.root.post { focusOnSelf() }
        }

        computeCameraUpdate(includeStoryboards = false, includeUserLocation = true)?.let {
            mapboxMap?.animateCamera(it)
        }
    }

    /**
     * Collects the chosen points and returns null when there are none. For example, two storyboard
     * requirements plus the user's location give three points, so the camera fits them with the
     * padding dimension; a single point is centred at zoom 14.
     */
    private fun computeCameraUpdate(
        includeStoryboards: Boolean,
        includeUserLocation: Boolean
    ): CameraUpdate? {
        val points = mutableListOf<LatLng>()

        if (includeStoryboards) {
            viewModel.group.value?.data?.storyboards?.forEach { storyboard ->
                storyboard.locationRequirements?.forEach { requirement ->
                    points.add(LatLng(requirement.latitude, requirement.longitude))
                }
            }
        }

        if (includeUserLocation) {
            lastKnownLocation?.let { points.add(LatLng(it)) }
        }

        return when {
            points.isEmpty() -> null
            points.size == 1 -> CameraUpdateFactory.newLatLngZoom(points[0], 14.0)
            else -> CameraUpdateFactory.newLatLngBounds(
                LatLngBounds.Builder().includes(points).build(),
                resources.getDimensionPixelSize(R.dimen.map_focus_padding)
            )
        }
    }

    private fun updateMarkers(storyboards: List<StoryboardDetailEntity>?) {
        mapboxMap?.let { map ->

            storyboards ?: run {
                map.clear()
                return
            }

            // Clear the map
            map.clear()
            // The marker lookup is cleared together with the map, because map.clear() removes
            // every marker the old ids referred to.
            viewModel.clearMarkerMap()

            // Prep a pin key map for loading pin urls
            val pinKeyMap = HashMap<String, MutableList<Marker>>()

            // Render map markers
            val defaultMarker = IconFactory.getInstance(requireContext()).defaultMarker()
            // Pins are sized to the larger side of the default marker, so a 60 by 90 default icon
            // gives 90 by 90 pins.
            val maxMarkerSize = max(defaultMarker.bitmap.width, defaultMarker.bitmap.height)
            storyboards.forEach { entity ->
                val pinKey = entity.imageUrl?.takeIf {
                    // Images whose URL ends with the default pin name get no pin key, so those
                    // markers keep the default icon.
                    !it.url.endsWith("default-pin-lg.png")
                }?.build()?.width(maxMarkerSize)?.height(maxMarkerSize)?.build()
                entity.locationRequirements?.forEach { requirement ->
                    val marker = map.addMarker(
                        MarkerOptions()
                            .position(LatLng(requirement.latitude, requirement.longitude))
                            .title(entity.name)
                            .snippet(StringBuilder().append("snippet: ").append(entity.name).toString())
                    )
                    // Markers that share a pin key are grouped, so loadIcons receives each key
                    // once along with all markers that use it.
                    pinKey?.let { pinKeyMap.getOrPut(it) { mutableListOf() }.add(marker) }
                    viewModel.putMarker(marker.id, entity)
                }
            }

            // Load and apply individual marker pins
            viewModel.loadIcons(pinKeyMap, maxMarkerSize)
        }
    }
}
