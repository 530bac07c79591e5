/*
 * Exposes login-provider flags from Firebase Remote Config. Construction sets in-app defaults and
 * starts an asynchronous fetch. Each getter reads the shared instance on every access, so it
 * reflects activated values once a fetch succeeds.
 */
package com.syviro.metaverse.sdk.repository

import com.syviro.metaverse.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MetaRemoteConfig @Inject constructor() {
    init {
        FirebaseRemoteConfig.getInstance().apply {
            val remoteConfigSettings =
                    FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build()
            setConfigSettings(remoteConfigSettings)
            // Until a fetch is activated, the getters return these XML defaults.
            setDefaults(R.xml.remote_config_defaults)

            fetch().addOnCompleteListener { results ->
                if (results.isSuccessful) {
                    // Fetched values take effect only after activation; a failed fetch is ignored
                    // and the current values stay.
                    activateFetched()
                }
            }
        }
    }

    val cleverLoginEnabled: Boolean
        get() {
            return FirebaseRemoteConfig.getInstance().getBoolean("clever_login_enabled")
        }

    val googleLoginEnabled: Boolean
        get() {
            return FirebaseRemoteConfig.getInstance().getBoolean("google_login_enabled")
        }

    val microsoftLoginEnabled: Boolean
        get() {
            return FirebaseRemoteConfig.getInstance().getBoolean("microsoft_login_enabled")
        }

}
