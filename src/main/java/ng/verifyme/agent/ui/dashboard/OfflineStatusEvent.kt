/*
 * Carries whether the app is offline, as a plain class compared by reference.
 */
package ng.verifyme.agent.ui.dashboard

class OfflineStatusEvent(
    val isOffline: Boolean,
)
