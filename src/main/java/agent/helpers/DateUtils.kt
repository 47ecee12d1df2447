/*
 * Static date helpers that parse timestamps, measure day and SLA intervals, and turn report period
 * names into yyyy-MM-dd start dates. Parse failures are caught and turned into an empty string or
 * 0. Calendar-based results use the device's default time zone and the moment of the call.
 */
package agent.helpers

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DateUtils {
    companion object {
        fun toGmtTimestamp(date: String): String {
            // The trailing Z is a literal in the pattern, so the zone comes only from the GMT
            // setting below.
            val format: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("GMT")
            var dDate: Date
            try {
                dDate = format.parse(date)
            } catch (exception: ParseException) {
                return ""
            }
            // Date.toString() renders in the JVM default zone and its own fixed layout, not in the
            // input pattern.
            return dDate.toString()
        }

        /**
         * Parses both strings with the caller's format and converts the millisecond gap to whole
         * days, truncated toward zero: 36 hours gives 1, and a NewDate before OldDate gives a
         * negative count. Any failure leaves the result at 0.
         */
        fun daysBetween(format: SimpleDateFormat, OldDate: String, NewDate: String): Long {

            var daysBetween: Long = 0
            try {
                daysBetween =
                        TimeUnit
                                .DAYS
                                .convert(format.parse(NewDate).time - format.parse(OldDate).time, TimeUnit.MILLISECONDS)
                        /* Here you know the difference */
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return daysBetween
        }

        fun getPeriodStartDate(period: String): String {
            return when (period) {
                "START_OF_VERIFICATION_WEEK" -> {
                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val cal = Calendar.getInstance()
                    // Steps back one day at a time until Monday, so on a Monday the current date
                    // is returned.
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                        cal.add(Calendar.DATE, -1)
                    }
                    dateFormat.format(cal.time).toString()
                }
                "All Time" -> ""
                "Today" -> {
                    SimpleDateFormat("yyyy-MM-dd").format(Date()).toString()
                }
                "Yesterday" -> {
                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val date = Date()
                    val cal = Calendar.getInstance()
                    cal.time = date
                    cal.add(Calendar.DATE, -1)
                    dateFormat.format(cal.time).toString()
                }
                "END_OF_VERIFICATION_WEEK" -> {
                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val cal = Calendar.getInstance()
                    // Steps forward to the coming Sunday, or stays on today if it is already
                    // Sunday.
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1)
                    }
                    dateFormat.format(cal.time).toString()
                }
                "This Week" -> {
                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val cal = Calendar.getInstance()
                    // DAY_OF_WEEK counts Sunday as 1, so on Wednesday (4) this moves back 3 days
                    // to Sunday, and on Sunday it moves 0.
                    cal.add(Calendar.DAY_OF_WEEK, -1 * (cal.get(Calendar.DAY_OF_WEEK) - 1))
                    dateFormat.format(cal.time).toString()
                }
                "This Month" -> {
                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val date = Date()
                    val cal = Calendar.getInstance()
                    cal.time = date
                    // A rolling 30 days back from today, not the first day of the calendar month.
                    cal.add(Calendar.DATE, -30)
                    dateFormat.format(cal.time).toString()
                }
                else -> ""
            }
        }


        /**
         * Returns milliseconds, not hours, from now until date plus slaHour hours: negative once
         * the deadline has passed, and 0 if parsing fails. date is read with the Date(String)
         * parser.
         */
        fun hoursUntilSla(date: String, slaHour: String): Long {
            try {
                val currentDate = Date();
                val dt = Date(date) 
                // Fractional hours are dropped: "2.5" becomes 2, giving 7,200,000 ms.
                val slaMilis = slaHour.toDouble().toInt() * 60 * 60 * 1000

                val slaDate =  Date(dt.time + slaMilis)
                System.out.print(slaDate)
                return Date(dt.time + slaMilis).time - currentDate.time
            } catch(e: Exception){

            }
            return 0;
        }

        /**
         * Truncates toward zero: 5,399,999 ms gives 1 hour. Pair with hoursUntilSla to get hours.
         */
        fun millisToHours(date: Long) = TimeUnit.MILLISECONDS.toHours(date)

        fun daysSince(date: String): Long {
            val currentDate = Date();
            val myFormat: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy")
            try {
                val dt = Date(date) 
                val diff = currentDate.time - dt.time
                // Whole days elapsed, truncated: 47 hours gives 1, and future dates give negative
                // values.
                return diff / (24 * 60 * 60 * 1000)
            } catch(e: Exception){
                return 0;
            }
        }
    }
}
