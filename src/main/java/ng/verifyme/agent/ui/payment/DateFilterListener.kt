/*
 * Callback that hands a chosen date filter back as its label text.
 */
package ng.verifyme.agent.ui.payment

interface DateFilterListener {
    fun onDateFilterSelected(date: String)
}
