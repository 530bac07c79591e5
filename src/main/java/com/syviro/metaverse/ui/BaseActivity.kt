/*
 * Supplies subclass activities with an injected ViewModel factory and, once super.onCreate has
 * run, sets the window's system UI flags so content is laid out behind the status bar.
 */
package com.syviro.metaverse.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class BaseActivity : DaggerAppCompatActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val systemUiVisibility: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            //Draw behind the status bar with dark status bar icons on Android 6.0+
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        else
            //Draw behind the status bar for Android versions < 6.0
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE

    /**
     * Read inside onCreate before control returns to a subclass's own onCreate code after its
     * super call, so an override should not rely on state that code sets.
     */
    protected open fun getSystemUiVisibility(): Int = systemUiVisibility

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = getSystemUiVisibility()

    }
}
