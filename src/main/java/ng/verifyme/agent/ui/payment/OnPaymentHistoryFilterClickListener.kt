/*
 * Callback that receives the chosen filter as a plain string.
 */
package ng.verifyme.agent.ui.payment

interface OnPaymentHistoryFilterClickListener {
    fun onFilterClick(filter: String)
}
