package usecase

import ng.verifyme.agent.domain.tracking.ActionType

/**
 * Reports the agent's location to the server as tracking events.
 */
interface TrackingUseCase {
    /** An event for the given verification and action. */
    fun track(verificationId: Int, verificationType: String, actionType: ActionType)

    /** A presence event while the agent is online and not on a journey. */
    fun track()

    /** An in-transit event for the journey in progress. */
    operator fun invoke()
}
