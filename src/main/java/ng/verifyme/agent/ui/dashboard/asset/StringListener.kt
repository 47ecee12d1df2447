/*
 * Single-method listener whose onSelect passes one String to the implementer.
 */
package ng.verifyme.agent.ui.dashboard.asset

interface StringListener {
    fun onSelect(position: String)
}
