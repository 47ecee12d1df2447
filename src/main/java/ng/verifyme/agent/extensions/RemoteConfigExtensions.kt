package ng.verifyme.agent.extensions

import androidx.fragment.app.Fragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote configuration (feature flags such as is_validate_photo and settings such as
 * nearby_radius), under the names the screens read it by.
 */
val Fragment.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun Fragment.remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

fun Fragment.featureFlags(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

fun Fragment.prefs(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

fun Fragment.getFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
