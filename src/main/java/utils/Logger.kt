/*
 * A thin pass-through to Timber, so messages go only to the Timber trees that are planted. Several
 * names map to the same level: debug and log, warn and warning, e and error.
 */
package utils

import timber.log.Timber

/**
 * The app's log calls, written to Timber.
 */
object Logger {
    fun debug(message: String) = Timber.d(message)

    fun log(message: String) = Timber.d(message)

    fun e(message: String) = Timber.e(message)

    fun warn(message: String) = Timber.w(message)

    fun warning(message: String) = Timber.w(message)

    fun error(message: String) = Timber.e(message)

    fun error(t: Throwable) = Timber.e(t)

    fun logException(t: Throwable) = Timber.e(t)
}
