package app.messages

import ng.verifyme.agent.R

/**
 * The messages location availability carries when none is given.
 */
object DefaultMessages {
    const val ENABLED = R.string.location_enabled
    const val DISABLED = R.string.location_disabled
}
