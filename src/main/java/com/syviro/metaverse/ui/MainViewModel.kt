package com.syviro.metaverse.ui

import android.content.Intent
import android.graphics.Rect
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.facebook.CallbackManager
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.util.addSourceForValue
import io.syviro.sdk.Event
import javax.inject.Inject

/**
 * View model responsible for any "global" UI state that should persist across navigation events
 * within our single Activity.
 *
 * Also routes deep links, once resolved via Meta, to the Navigation Component when an activity
 * has handled an intent.
 */
class MainViewModel @Inject constructor(
  private val metaRepository: MetaRepository
) : ViewModel() {
  val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()

  private val _systemWindowInsets = MediatorLiveData<Rect>()
  val systemWindowInsets: LiveData<Rect> = _systemWindowInsets
  private var systemWindowInsetsSource: LiveData<Rect>? = null
  fun setSystemWindowInsetsSource(source: LiveData<Rect>) {
    // Detach the previous source first, so a replaced insets source can no longer overwrite the
    // current value.
    systemWindowInsetsSource?.let { _systemWindowInsets.removeSource(it) }
    systemWindowInsetsSource = source
    _systemWindowInsets.addSourceForValue(source) { it }
  }

  private val _deepLinkDirections = MediatorLiveData<Event<NavDirections>>()
  val deepLinkDirections: LiveData<Event<NavDirections>> = _deepLinkDirections

  /**
   * Resolves the data URI from the intent, if available, and passes the target to navigate to
   * to [deepLinkDirections] to be observed by a view.
   */
  fun handleNewIntent(intent: Intent) {
    // Only view intents that carry a data URI are treated as deep links; every other intent is
    // ignored.
    if (intent.action != Intent.ACTION_VIEW) return
    val data = intent.data ?: return

    val result = metaRepository.resolveUri(data)
    result.observeForever(object : Observer<Resource<NavDirections>> {
      override fun onChanged(it: Resource<NavDirections>?) {
        // Once resolution finishes, whether it succeeds or fails, remove this observer so a
        // one-off lookup does not stay registered on the repository result.
        if (it?.status?.isComplete == true) {
          result.removeObserver(this)
        }

        if (it?.status == Status.SUCCESS) {
          // Failed or still-loading results never reach the view; only a successful resolution
          // posts a target.
          _deepLinkDirections.value = Event(it.data)
        }
      }
    })
  }
}
