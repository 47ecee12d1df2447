// Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config), which no
// registry serves. The stand-in config has no server to pace, so the settings are only held.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val isDeveloperModeEnabled: Boolean
) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 0L
        private var developerMode = false

        fun setDeveloperModeEnabled(enabled: Boolean): Builder {
            developerMode = enabled
            return this
        }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds, developerMode)
    }
}
