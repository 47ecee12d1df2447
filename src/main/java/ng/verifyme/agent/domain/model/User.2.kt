package ng.verifyme.agent.domain.model

/**
 * A const val is inlined at each use and can appear in annotations.
 */
const val NOT_AVAILABLE = "not_available"
