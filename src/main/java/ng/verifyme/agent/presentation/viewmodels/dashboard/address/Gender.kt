package ng.verifyme.agent.presentation.viewmodels.dashboard.address

/**
 * The lists and profiles read the gender under this name; it is the one in presentation.models.
 */
typealias Gender = ng.verifyme.agent.presentation.models.gender.Gender
