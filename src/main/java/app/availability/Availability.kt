/*
 * Two states for a feature, each carrying an Int message defaulting to DefaultMessages constants.
 */
package app.availability

import app.messages.DefaultMessages

sealed class Availability {
    data class Enabled(val message: Int = DefaultMessages.ENABLED) : Availability()
    data class Disabled(val message: Int = DefaultMessages.DISABLED) : Availability()
}
