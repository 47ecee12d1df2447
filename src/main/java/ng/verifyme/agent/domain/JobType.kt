/*
 * Lists the kinds of job, and @Keep stops code shrinking from renaming them.
 */
package ng.verifyme.agent.domain

import androidx.annotation.Keep

@Keep
enum class JobType {
    ADDRESS, BUSINESS_ADDRESS, PROPERTY, VEHICLE
}
