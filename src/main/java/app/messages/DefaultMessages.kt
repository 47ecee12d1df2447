package app.messages

/**
 * The message codes Availability's states carry when none is given.
 */
object DefaultMessages {
    const val ENABLED = 0
    const val DISABLED = 1
}
