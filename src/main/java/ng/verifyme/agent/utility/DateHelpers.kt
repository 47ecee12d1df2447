/*
 * Formats UTC timestamps of the form "yyyy-MM-dd'T'HH:mm:ss" into caller-chosen patterns. The
 * option path edits the formatted text in place. formatDateWithOptions formats once, finds the
 * "dd" and "MM" fields by searching the pattern string, and assumes the same offsets in the
 * output. It then splices in month names, ordinal suffixes and weekday names. Parsing uses GMT,
 * while output digits and names use the default time zone.
 */
package ng.verifyme.agent.utility

import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateHelpers {

    enum class DayOrMonthName { DAY, MONTH }

    /**
     * Any parse failure returns null, and callers treat that as "no date".
     */
    private fun parseUtc(utcDateTime: String): Date? {
        return try {
            val f = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            f.timeZone = TimeZone.getTimeZone("GMT")
            f.parse(utcDateTime)
        } catch (_: Exception) {
            null
        }
    }

    private fun ordinalSuffix(n: Int): String {
        // Values outside the day-of-month range get no suffix.
        if (n !in 1..31) return ""
        // 11 to 13 always take "th" whatever their last digit, so 12 gives "12th" but 22 gives
        // "22nd".
        return if (n in 11..13) "th" else when (n % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    private fun displayName(dateName: DayOrMonthName, date: Date): String? {
        val cal = Calendar.getInstance()
        cal.time = date
        // DAY yields a weekday name such as "Tuesday" and MONTH a month name such as "March",
        // always in English.
        val field = if (dateName == DayOrMonthName.DAY) Calendar.DAY_OF_WEEK else Calendar.MONTH
        return cal.getDisplayName(field, Calendar.LONG, Locale.ENGLISH)
    }

    // Slides a window of the word's length over the string, skipping windows that start
    // with a space; if nothing matches, the last window reached is returned.
    private fun String.findRange(word: String, ignoreCase: Boolean = true): IntRange {
        var index = 0
        // len is one less than the word's length, so index..end spans exactly word.length
        // characters.
        val len = word.lastIndex
        var end = index + len
        while (end < lastIndex) {
            if (this[index] != ' ' && substring(index..end).equals(word, ignoreCase))
                return index..end
            index++
            end++
        }
        return index..end
    }

    /**
     * Returns null when parsing fails; the output uses the default locale and time zone.
     */
    fun formatUtc(utcDateTime: String, pattern: String): String? {
        val outputFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return parseUtc(utcDateTime)?.let { outputFormat.format(it) }
    }

    fun formatDateWithOptions(
        utcDateTime: String,
        spellDay: Boolean,
        spellMonth: Boolean,
        ordinateDay: Boolean,
        pattern: String
    ): String {
        val dateFormat = pattern
        return try {
            var filler = formatUtc(utcDateTime, dateFormat) ?: return ""
            // The range is found in the pattern but applied to the output, so it lines up only
            // while every field before "dd" prints as many characters as its letters.
            var dayRange = dateFormat.findRange("dd")
            // A non-numeric slice throws here and ends in "" through the catch.
            val dayText = filler.substring(dayRange).toInt()

            if (spellMonth) {
                val monthName = getDayOrMonthName(DayOrMonthName.MONTH, utcDateTime)
                // Case is matched, so minutes "mm" are not taken for the month field "MM".
                val monthRange = dateFormat.findRange("MM", ignoreCase = false)
                filler = filler.replaceRange(monthRange, monthName!!)
                // For "MM dd yyyy", the output "03 05 2024" becomes "March 05 2024", so shift = 5
                // - 2 = 3 and the day range moves from 3..4 to 6..7.
                if (monthRange.first < dayRange.first) {
                    val shift = monthName.length - (monthRange.last - monthRange.first + 1)
                    dayRange = (dayRange.first + shift)..(dayRange.last + shift)
                }
            }
            if (ordinateDay) {
                // toInt drops any leading zero, so "05" becomes "5th".
                filler = filler.replaceRange(dayRange, dayText.toString() + ordinalSuffix(dayText))
            }
            if (spellDay) {
                val day = getDayOrMonthName(DayOrMonthName.DAY, utcDateTime)
                // dayRange is not updated after the ordinal step, so only the digits are replaced
                // and the suffix stays: "5th" becomes "Tuesday 5th".
                val dayEnd = if (ordinateDay) dayRange.first + dayText.toString().length else dayRange.last + 1
                filler = filler.replaceRange(dayRange.first, dayEnd, "${day!!} $dayText")
            }
            filler
        } catch (e: Exception) {
            // Any failure, including a null name hitting !!, is logged and yields "".
            Timber.tag("getFormattedDateGlobal").e(e)
            ""
        }
    }

    /**
     * On an English-locale device in GMT, "2024-03-05T14:30:00" gives "5th March 2024, 02:30PM".
     */
    fun formatSpelledMonth(utcDateTime: String, pattern: String = "dd MM yyyy, hh:mma"): String {
        return formatDateWithOptions(utcDateTime, false, true, true, pattern)
    }

    fun toUtcString(date: Date): String? {
        return try {
            val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            f.timeZone = TimeZone.getTimeZone("UTC")
            f.format(date)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Parses the input again for each name lookup.
     */
    private fun getDayOrMonthName(dateName: DayOrMonthName, utcDateTime: String): String? {
        return parseUtc(utcDateTime)?.let { displayName(dateName, it) }
    }
}
