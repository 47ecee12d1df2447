/*
 * Holds mutable UI state for starting a verification journey: whether starting is enabled, the
 * button label and the in-progress hint.
 */
package app.journey.ui

data class JourneyUIState(
    var isJourneyEnabled: Boolean = true,
    var isJourneyInProgress: Boolean = false,
    var ctaButtonLabel: String = "Start Journey",
    var hintJourneyInProgress: String? = "Another verification journey is already in progress. Please finish or cancel that process first.",
    var shouldShowHintJourneyInProgress: Boolean = false
) {
    /**
     * The empty companion lets extension functions be called on JourneyUIState itself.
     */
    companion object
}
