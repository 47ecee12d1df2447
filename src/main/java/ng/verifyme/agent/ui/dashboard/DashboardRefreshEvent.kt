/*
 * Carries whether a dashboard refresh succeeded, as a data class compared by value.
 */
package ng.verifyme.agent.ui.dashboard

data class DashboardRefreshEvent(val isSuccess: Boolean)
