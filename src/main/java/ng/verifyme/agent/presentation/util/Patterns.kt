package ng.verifyme.agent.presentation.util

import androidx.core.util.PatternsCompat
import java.util.regex.Pattern

/**
 * Input patterns the forms validate with.
 */
object Patterns {
    val EMAIL: Pattern = PatternsCompat.EMAIL_ADDRESS
}
