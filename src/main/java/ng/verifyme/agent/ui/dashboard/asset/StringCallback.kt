/*
 * Single-method callback that hands one String value to its implementer.
 */
package ng.verifyme.agent.ui.dashboard.asset

interface StringCallback {
    fun onValue(value: String)
}
