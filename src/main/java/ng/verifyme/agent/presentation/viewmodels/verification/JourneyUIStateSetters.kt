/*
 * Extension setters that each write one field of a JourneyUIState in place and return nothing, so
 * every holder of that same instance sees the change.
 */
package ng.verifyme.agent.presentation.viewmodels.verification

import app.journey.ui.JourneyUIState

/*
 * JourneyUIState's properties set in the form JourneyViewModel calls.
 */

internal fun JourneyUIState.setJourneyInProgress(isInProgress: Boolean) {
    isJourneyInProgress = isInProgress
}

internal fun JourneyUIState.setJourneyEnabled(isEnabled: Boolean) {
    isJourneyEnabled = isEnabled
}

internal fun JourneyUIState.setCtaButtonLabel(label: String) {
    // The label is stored exactly as given, including an empty one.
    ctaButtonLabel = label
}

internal fun JourneyUIState.setShouldShowHintJourneyInProgress(show: Boolean) {
    shouldShowHintJourneyInProgress = show
}
