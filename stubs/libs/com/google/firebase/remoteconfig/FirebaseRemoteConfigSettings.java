// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (no served version has this
// API): only the members the app calls. Nothing reads the developer-mode flag, so it is not kept.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setDeveloperModeEnabled(boolean enabled) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
