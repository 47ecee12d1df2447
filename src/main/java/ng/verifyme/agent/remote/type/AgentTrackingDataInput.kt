/*
 * Reports one agent location event tied to a verification. The user id, coordinates, action,
 * verification id and verification type are required and always written in that order, while the
 * record id and createdAt are written only when defined.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class AgentTrackingDataInput(
    val id: Input<Double?> = Input.absent(),
    val userId: Double,
    val longitude: Double,
    val latitude: Double,
    val locationAction: String,
    val verificationId: Double,
    val verificationType: String,
    val createdAt: Input<Any?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            if (id.defined) {
                writer.writeDouble("id", id.value)
            }
            writer.writeDouble("userId",userId)
            writer.writeDouble("longitude",longitude)
            writer.writeDouble("latitude",latitude)
            writer.writeString("locationAction",locationAction)
            writer.writeDouble("verificationId",verificationId)
            writer.writeString("verificationType",verificationType)
            if (createdAt.defined) {
                // Because createdAt is typed Any?, it is written with writeCustom and
                // CustomType.DATETIME, so its conversion depends on the adapter registered for
                // that scalar.
                writer.writeCustom("createdAt", CustomType.DATETIME, createdAt.value)
            }
        }
    }
}
