/*
 * Text helpers: toOrdinal adds an English ordinal suffix, and highlightRange colours part of a
 * string with the app's primary colour.
 */
package agent.helpers

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import ng.verifyme.agent.R

class TextStyler {
    companion object {
        fun toOrdinal(number: Int): String {
            val suffixes = arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
            // 11 to 13 take "th" regardless of the last digit: 112 gives "112th", while 23 gives
            // "23rd". Input must be non-negative, because the array index comes from number % 10.
            return when (number % 100) {
                11, 12, 13 -> {
                    number.toString() + "th"
                }
                else -> number.toString() + suffixes[number % 10]
            }
        }

        /**
         * Replaces the view's text with the text argument; indices are end-exclusive and must lie
         * within that text.
         */
        fun highlightRange(view: TextView, startIndex: Int, endIndex: Int, text: String) {
            val spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.colorPrimary)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = spannable
        }
    }
}
