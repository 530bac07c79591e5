/*
 * Sets up the application process before any component runs. Multidex is installed when the base
 * context attaches; onCreate initializes Meta and Crashlytics before super.onCreate, where
 * DaggerApplication runs injection with the component from applicationInjector, then plants a
 * logging tree and initializes Facebook, Mapbox and vector-drawable support. ProdTree forwards
 * each Timber log to Crashlytics, breaking long messages into pieces.
 */
package com.syviro.metaverse.ui

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.facebook.FacebookSdk
import com.syviro.metaverse.di.DaggerAppComponent
import com.google.android.gms.security.ProviderInstaller
import com.mapbox.mapboxsdk.Mapbox
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import io.fabric.sdk.android.Fabric
import io.fabric.sdk.android.services.common.CommonUtils
import io.syviro.sdk.Meta
import java.io.PrintWriter
import java.io.StringWriter
import timber.log.Timber

class MetaverseApp : DaggerApplication() {
  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    // Runs in attachBaseContext so that classes in secondary dex files can load before onCreate.
    MultiDex.install(this)
  }

  override fun onCreate() {
    Meta.initialize(this, null)
    // Both calls come before super.onCreate, so they are ready when injection runs.
    Fabric.with(this, crashlytics)

    super.onCreate()

    Timber.plant(ProdTree())

    FacebookSdk.sdkInitialize(this)

    Mapbox.getInstance(
      this,
      "YOUR_MAPBOX_ACCESS_TOKEN"
    )
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

    // Only on API level 19. Any Throwable from the provider update is swallowed so that startup
    // continues.
    if (Build.VERSION.SDK_INT == 19) {
      try {
        ProviderInstaller.installIfNeeded(this)
      } catch (ignored: Throwable) {
      }
    }
  }

  override fun applicationInjector(): AndroidInjector<out DaggerApplication?> =
    DaggerAppComponent
      .builder()
      .application(this)
      .create(this)

  /**
   * The getter builds a new instance on each read; onCreate reads it only once.
   */
  private val crashlytics: Crashlytics
    get() {
      val core = CrashlyticsCore.Builder()
        .disabled(false)
        .build()

      return Crashlytics.Builder().core(core).build()
    }

  /**
   * Logs messages and exceptions to Crashlytics.
   */
  private class ProdTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
      val crashlytics = CrashlyticsCore.getInstance()
      val level = CommonUtils.logPriorityToString(priority)

      // A message of 3999 characters or fewer goes out in one log call. A message of exactly 4000
      // takes the split path and yields one chunk.
      if (message.length < MAX_LOG_LENGTH) {
        crashlytics.log("$level/$tag: $message")
        if (t != null) {
          crashlytics.logException(t)
        }
        return
      }

      // Split long messages by line, then into chunks of at most MAX_LOG_LENGTH characters
      val lines = message.split("\n")
      for (line in lines) {
        for (chunk in line.splitByLength(MAX_LOG_LENGTH)) {
          crashlytics.log("$level/$tag: $chunk")
        }
      }

      // The exception is logged once, after all chunks.
      if (t != null) {
        crashlytics.logException(t)

        val stringWriter = StringWriter()
        t.printStackTrace(PrintWriter(stringWriter))
      }
    }

    private companion object {
      private const val MAX_LOG_LENGTH = 4000
    }

    /**
     * Cuts the string into pieces of maxLength, with a shorter final piece. For example, a length
     * of 9000 gives ranges 0–4000, 4000–8000 and 8000–9000. An empty line gives an empty list, so
     * nothing is logged for it.
     */
    private fun String.splitByLength(maxLength: Int): ArrayList<String> {
      val length = this.length
      val result = ArrayList<String>(length / maxLength + 1)
      var offset = 0

      while (offset < length) {
        result.add(substring(offset, Math.min(length, offset + maxLength)))
        offset += maxLength
      }

      return result
    }
  }
}
