package ng.verifyme.agent.data.mappers

/**
 * Declares no members or methods.
 */
class PayoutMapper
