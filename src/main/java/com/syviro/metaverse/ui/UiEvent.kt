/*
 * Describes one-shot UI actions as plain value classes: toasts, snackbars, navigation, back-stack
 * pops, activity starts and permission requests. Each subclass only carries parameters; acting on
 * them is left to whoever receives the event.
 */
package com.syviro.metaverse.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.google.android.material.snackbar.Snackbar

abstract class UiEvent {
  class ToastSpec(val message: String, val duration: Int = Toast.LENGTH_SHORT) : UiEvent()
  class SnackbarSpec(
    val message: String?,
    val duration: Int = Snackbar.LENGTH_SHORT,
    val action: ActionSpec? = null,
    @IdRes val viewIdOverride: Int = 0
  ) : UiEvent()
  class ActionSpec(val text: String, val runnable: Runnable) {
    fun applyTo(snackbar: Snackbar) {
      // Wraps the runnable in a click listener, so it runs each time the action is tapped.
      snackbar.setAction(text) { runnable.run() }
    }
  }

  class Navigation(val directions: NavDirections) : UiEvent()
  /**
   * Both parameters have defaults, so a bare PopBackstack() carries a null destination and
   * inclusive set to true.
   */
  class PopBackstack(@IdRes val destinationId: Int? = null, val inclusive: Boolean = true) :
    UiEvent()

  class NavigateUp : UiEvent()
  class StartActivity(
    val intent: Intent,
    val requestCode: Int? = null,
    val options: Bundle? = null
  ) : UiEvent()

  class RequestPermissions(val permissions: Array<String>, val requestCode: Int) : UiEvent()
}
