package io.syviro.sdk.ui.ar.arcore

import android.content.Context
import android.view.WindowManager
import com.google.ar.core.Session

/**
 * Hands the display rotation and the GL viewport size to the ARCore session whenever the surface
 * changes, so that the camera image and the projection matrix fit the screen.
 */
class DisplayRotationHelper(context: Context) {
    private val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    private var viewportChanged = false
    private var viewportWidth = 0
    private var viewportHeight = 0

    fun onSurfaceChanged(width: Int, height: Int) {
        viewportWidth = width
        viewportHeight = height
        viewportChanged = true
    }

    fun updateSessionIfNeeded(session: Session) {
        if (viewportChanged) {
            session.setDisplayGeometry(display.rotation, viewportWidth, viewportHeight)
            viewportChanged = false
        }
    }
}
