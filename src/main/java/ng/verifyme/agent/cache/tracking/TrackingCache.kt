/*
 * Keeps two separate next-tracking times, journey and general, in preferences as minute-precision
 * strings. Setters format a Date and save it; getters parse it back and use the current time when
 * nothing usable is stored. Seconds are dropped on save, so 10:15:42 reads back as 10:15:00.
 */
package ng.verifyme.agent.cache.tracking

import ng.verifyme.agent.cache.apis.SharedPrefManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TrackingCache(private val pref: SharedPrefManager)
{
    /**
     * Writing and reading share this pattern and the default locale and time zone, so changing
     * either between a save and a read shifts the parsed value.
     */
    private val isoDateFormatToTheMinute = "yyyy-MM-dd HH:mm"

    companion object
    {
        const val KEY_NEXT_TRACK_TIME_JOURNEY = "next_track_time_journey"
        const val KEY_NEXT_TRACK_TIME_GENERAL = "next_track_time_general"
    }

    private fun formatDate(date: Date): String
    {
        val fmt = SimpleDateFormat(isoDateFormatToTheMinute, Locale.getDefault())
        return fmt.format(date)
    }

    fun getJourneyTrackTime(): Date
    {
        val dateFormat = SimpleDateFormat(isoDateFormatToTheMinute, Locale.getDefault())
        var nextDateString = pref.getOrDefault<String?>(KEY_NEXT_TRACK_TIME_JOURNEY, null)

        // A blank stored string counts as missing, so the result becomes now, cut to the minute.
        if (nextDateString == null || nextDateString.trim().isEmpty()) {
            val today = Calendar.getInstance(TimeZone.getDefault()).time
            nextDateString = formatDate(today)
        }

        return dateFormat.parse(nextDateString)
    }

    /**
     * A stored string that does not match the pattern makes parse throw ParseException; the
     * journey getter parses the same way.
     */
    @Throws(ParseException::class)
    fun getGeneralTrackTime(): Date
    {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        var nextDateString = pref.getOrDefault<String?>(KEY_NEXT_TRACK_TIME_GENERAL, null)

        if (nextDateString == null || nextDateString.trim().isEmpty()) {
            val today = Calendar.getInstance(TimeZone.getDefault()).time
            nextDateString = formatDate(today)
        }

        return dateFormat.parse(nextDateString)
    }

    fun setJourneyTrackTime(newTime: Date)
    {
        val strDate = this.formatDate(newTime)
        pref.save<String>(KEY_NEXT_TRACK_TIME_JOURNEY, strDate)
    }

    fun setGeneralTrackTime(newTime: Date)
    {
        val strDate = this.formatDate(newTime)
        pref.save<String>(KEY_NEXT_TRACK_TIME_GENERAL, strDate)
    }
}
