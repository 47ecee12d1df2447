package ng.verifyme.agent.remote.mappers

/**
 * Has no members, so its instances hold no state.
 */
class PayoutMapper
