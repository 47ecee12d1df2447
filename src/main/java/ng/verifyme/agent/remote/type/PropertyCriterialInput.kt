/*
 * Carries four yes/no safety flags and a free-text comment about a property as a GraphQL input
 * object. Each field is an Input that defaults to absent. The marshaller checks the fields in
 * declaration order, writing the flags with writeBoolean and the comment with writeString.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * For example, PropertyCriterialInput(hasEmergencyExit = Input.fromNullable(true)) writes only
 * hasEmergencyExit: true. The other four fields stay absent and are left out of the request.
 */
data class PropertyCriterialInput(
    val hasEmergencyExit: Input<Boolean?> = Input.absent(),
    val hasWindowsBurglaryProof: Input<Boolean?> = Input.absent(),
    val hasDoorsBurglaryProof: Input<Boolean?> = Input.absent(),
    val areElectricWiresExposed: Input<Boolean?> = Input.absent(),
    val additionalSafetyComment: Input<String?> = Input.absent(),
) : InputType {
    // Only fields marked as set are written.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            if (hasEmergencyExit.defined) {
                writer.writeBoolean("hasEmergencyExit", hasEmergencyExit.value)
            }
            if (hasWindowsBurglaryProof.defined) {
                writer.writeBoolean("hasWindowsBurglaryProof", hasWindowsBurglaryProof.value)
            }
            if (hasDoorsBurglaryProof.defined) {
                writer.writeBoolean("hasDoorsBurglaryProof", hasDoorsBurglaryProof.value)
            }
            if (areElectricWiresExposed.defined) {
                writer.writeBoolean("areElectricWiresExposed", areElectricWiresExposed.value)
            }
            if (additionalSafetyComment.defined) {
                writer.writeString("additionalSafetyComment", additionalSafetyComment.value)
            }
        }
    }
}
