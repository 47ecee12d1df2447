package utils

import java.util.Locale

/**
 * Names and addresses as shown: each word with a capital first letter and the rest in lower case,
 * so "ADA OBI" and "ada obi" become "Ada Obi". A null value shows as an empty text.
 */
object NameFormatter {
    fun format(value: String?): String =
        value.orEmpty().split(" ").joinToString(" ") { word ->
            word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }

    fun formatName(value: String?): String = format(value)
}
