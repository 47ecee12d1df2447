package ng.verifyme.agent.domain.tracking

/**
 * The location action sent with each tracking record, by name.
 */
enum class ActionType {
    ONLINE, START_TRIP, IN_TRANSIT, END_TRIP, TERMINATE_TRIP, SUBMITTED
}
