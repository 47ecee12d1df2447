/*
 * Sets up Remote Config with an hourly minimum fetch interval and bundled XML defaults, then
 * starts a fetch-and-activate. It returns the instance right away, before the fetch completes. On
 * success, onConfigFetched reads tracking intervals, a nearby radius, terms and FAQ URLs and an
 * office address, and writes them all to RemoteConfigCache. On failure it only logs, so previously
 * cached values stay as they were.
 */
package ng.verifyme.agent.utils

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.config.RemoteConfigCache
import timber.log.Timber

object FirebaseUtil {

    fun initializeRemoteConfig(activity: Activity, remoteConfigCache: RemoteConfigCache): FirebaseRemoteConfig {
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Fetches repeated within 3600 seconds are served from the locally cached config
            // instead of the network.
            minimumFetchIntervalInSeconds = 3600
        }
        // Neither settings call is awaited before fetchAndActivate starts.
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // A listener bound to an activity is removed when that activity stops, so a fetch
        // finishing after that never reaches the cache.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity) { task -> onConfigFetched(remoteConfig, remoteConfigCache, task) }

        return remoteConfig
    }

    private fun onConfigFetched(remoteConfig: FirebaseRemoteConfig, remoteConfigCache: RemoteConfigCache, task: Task<Boolean>) {
        if (task.isSuccessful) {
            // true means newly fetched values were activated; false means the active values were
            // already current.
            val updated = task.result
            Timber.tag("REMOTE_CONFIG").d("Config params loaded: $updated")

            // Load all configs
            remoteConfig.let { config ->
                val trackingIntervalJourney = try { config.getLong("tracking_interval").toInt() } catch (e: Exception) { 5 }
                // The literal fallbacks apply only when a read throws; otherwise the value comes
                // from the fetched config or the XML defaults.
                val nearbyRadius = try { config.getDouble("nearby_radius") } catch (e: Exception) { 10.0 }
                // The Long is narrowed to Int.
                val trackingIntervalNoJourney = try { config.getLong("tracking_interval_no_journey").toInt() } catch (e: Exception) { 30 }
                val termsUrl = try { config.getString("agent_terms_condition") } catch (e: Exception) { "https://agents.example/agent-terms-and-conditions" }
                val faqUrl = try { config.getString("faq") } catch (e: Exception) { "https://agents.example/resources/faq" }

                // Save tracking settings to cache
                remoteConfigCache.saveTrackingSettings(
                    trackingIntervalJourney = trackingIntervalJourney,
                    trackingIntervalNoJourney = trackingIntervalNoJourney,
                    nearbyRadius = nearbyRadius
                )

                // Save FAQ and Terms URLs to cache
                remoteConfigCache.saveFaqAndTerms(termsUrl, faqUrl)

                // Load and save office address
                val officeAddress = try { config.getString("verifyme_address") } catch (e: Exception) { "1 Sample Street, Sample Town 000000" }
                // Saved through its own call, separate from the tracking and URL settings.
                remoteConfigCache.setOfficeAddress(officeAddress)
            }
        } else {
            // No cache write happens on this path.
            Timber.tag("REMOTE_CONFIG").d("Config params load failed")
        }
    }
}
