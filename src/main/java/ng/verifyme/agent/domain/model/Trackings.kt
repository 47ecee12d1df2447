/*
 * Pairs an ok flag with a message, with value equality written by hand over both fields.
 */
package ng.verifyme.agent.domain.model

class Trackings {

    private var message: String = ""
    private var ok: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Trackings) return false

        if (ok != other.ok) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Starts from 1 or 0 for ok, then folds in the message hash, e.g. ok=false gives 31*0 plus
     * message.hashCode().
     */
    override fun hashCode(): Int {
        var result = if (ok) 1 else 0
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "Trackings(ok=$ok, message=$message)"
    }
}
