package utils

import android.content.Context
import timber.log.Timber

/** Logs an event that a component ran into, tagged with the component's class name. */
object EventLogger {
    fun log(context: Context, message: String) {
        Timber.tag(context.javaClass.simpleName).w(message)
    }
}
