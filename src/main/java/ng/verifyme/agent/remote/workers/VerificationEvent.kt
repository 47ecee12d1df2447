/*
 * Outcome of one verification attempt, posted to EventBus by VerifyAddressWorker.
 */
package ng.verifyme.agent.remote.workers

class VerificationEvent(val id: Int, val isSuccess: Boolean, val message: String, val verificationType: String)
