/*
 * Carries the details of one verification job as mutable properties, with only id fixed at
 * construction and everything else assigned afterwards. Because it implements Serializable, Java
 * serialization writes the whole object, so any value stored in these fields, such as the photo
 * list, must itself be serializable.
 */
package ng.verifyme.agent.domain.model.verification

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class VerificationJob(val id: Int) : Serializable {
    var comment: String? = null
    var businessType: String? = null
    var businessArea: String? = null
    var slaHour: String? = null
    var dueDate: String? = null
    var businessName: String? = null
    var phone: String? = null
    var status: String? = null
    var price: String? = null
    /**
     * Non-null flag that starts false, unlike the nullable Boolean flags below, which also start
     * false but may be set to null.
     */
    var isInUploadingPool = false
    var isLate: Boolean? = false
    var rcNumber: String? = null
    var businessNameFound: String? = null
    var formattedAddress: String? = null
    var street: String? = null
    var city: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var businessPhotos: List<String>? = null
    var lga: String? = null
    var state: String? = null
    var scheduleDate: String? = null
    var firstname: String? = null
    var lastname: String? = null
    var email: String? = null
    var gender: String? = null
    var businessId: Double? = 0.0
    var isBusiness: Boolean? = false
    var propertyType: String? = null
    var propertyName: String? = null
    var canContactPoc: Boolean? = null
    /**
     * Property photos sit in six fixed nullable slots, separate from the businessPhotos list.
     */
    var propertyPhoto1: String? = null
    var propertyPhoto2: String? = null
    var propertyPhoto3: String? = null
    var propertyPhoto4: String? = null
    var propertyPhoto5: String? = null
    var propertyPhoto6: String? = null
    var isAsset = false
    var timeToCompletion = 0
    var agentCommission: Double? = 0.0
    var propertyCost = 0
    var specialPrice = 0
    var assignedAt: String? = null
    var completedAt: String? = null
    var verificationType: String? = null

    /**
     * Numeric status is kept apart from the string status field and starts at 0 like the other Int
     * fields.
     */
    var statusId = 0
    var subStatus: String? = null
    var requestedAt: String? = null
    var createdAt: String? = null
}
