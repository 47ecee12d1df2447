package ng.verifyme.agent.extensions

import java.text.NumberFormat
import java.util.Locale

/** The number with the given count of decimals, e.g. 3.0.format(2) is "3.00". */
fun Double.format(digits: Int): String = String.format(Locale.US, "%.${digits}f", this)

/** An amount with thousands grouped, e.g. 1500 is "1,500". */
fun formatAmount(amount: Int): String = NumberFormat.getIntegerInstance(Locale.US).format(amount)
