/*
 * Carries a start date and an end date as plain strings.
 */
package ng.verifyme.agent.domain.model

data class DashboardRequest(
   val startDate: String,
    val endDate:String
    )
