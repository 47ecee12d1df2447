/*
 * Records one user's session on a verification; startTime is read from the clock at construction
 * unless a value is passed in.
 */
package ng.verifyme.agent.domain.model.verification

import androidx.annotation.Keep
import java.util.Calendar
import java.util.Date
import ng.verifyme.agent.domain.verification.VerificationType

@Keep
data class Journey(
         val verificationId: Int,
         val verificationType: VerificationType,
         val userId: Int,
         val startTime: Date = Calendar.getInstance().time
) {
     /**
      * endTime starts null, and its private setter lets only code inside Journey assign it.
      */
     var endTime: Date? = null
               private set
}
