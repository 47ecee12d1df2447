/*
 * Callback that receives a single chosen reason as a string.
 */
package ng.verifyme.agent.ui.dashboard.address

interface ReasonSelectListener {
    fun onReasonChosen(chosenReason: String)
}
