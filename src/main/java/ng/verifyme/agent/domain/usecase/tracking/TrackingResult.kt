package ng.verifyme.agent.domain.usecase.tracking

import ng.verifyme.agent.domain.model.tracking.TrackingPayload

/**
 * The outcome of one tracking submission: the saved payload, or an error message.
 */
class TrackingResult(val payload: TrackingPayload? = null, errorMessage: String? = null) {
    val error: String? = errorMessage
}
