/*
 * Wraps a single mutable status string in a class of the same name.
 */
package ng.verifyme.agent.domain.model

data class status(
    var status: String
)
