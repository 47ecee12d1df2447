package utils

import java.util.Calendar

/**
 * The clock the tracking ticks read.
 */
object CalendarProvider {
    /**
     * A new Calendar at the current time on every read, so callers may move it freely.
     */
    val calendar: Calendar
        get() = Calendar.getInstance()
}
