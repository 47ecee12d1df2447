/*
 * Turns a TextInputEditText into a date field: openDatePicker installs a click listener that opens
 * a DatePickerDialog, and the chosen date is written back into the field as text in the caller's
 * pattern.
 */
package agent.helpers

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DatePickerHelper {

    private fun onDateSet(calendar: Calendar, format: String, textField: TextInputEditText, view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR, year)
        // month arrives zero-based, the same as Calendar.MONTH, so it is stored without
        // adjustment.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // Formats in the device locale; the calendar keeps the current time of day, which only
        // shows if the pattern includes time fields.
        textField.setText(SimpleDateFormat(format, Locale.getDefault()).format(calendar.time))
    }

    private fun showPicker(context: Context, listener: DatePickerDialog.OnDateSetListener, calendar: Calendar, maxDate: Date?, v: View) {
        val dialog = DatePickerDialog(
            context,
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        if (maxDate != null) {
            // Only caps the latest selectable date; a null maxDate leaves the picker unbounded.
            dialog.datePicker.maxDate = maxDate.time
        }
        dialog.show()
    }

    fun TextInputEditText.openDatePicker(context: Context, format: String, maxDate: Date?) {
        val calendar = Calendar.getInstance()
        // One Calendar per field is shared by the listener and the click handler, so the dialog
        // starts on today and later reopens on the last picked date.
        val listener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth -> onDateSet(calendar, format, this, view, year, month, dayOfMonth) }
        this.setOnClickListener { v -> showPicker(context, listener, calendar, maxDate, v) }
    }
}
