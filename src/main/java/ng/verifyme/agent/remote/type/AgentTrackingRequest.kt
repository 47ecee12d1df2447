/*
 * Turns an agent tracking request into GraphQL input fields through Apollo's marshaller. The
 * userId is always written, but each optional field is written only when its Input is defined, so
 * absent fields are left out rather than sent as null.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class AgentTrackingRequest(
  val coordinate: Input<CoordinateInput?> = Input.absent(),
  val userId: Double,
  val verificationType: Input<String?> = Input.absent(),
  val verificationTypeId: Input<Double?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if(coordinate.defined) {
        // A nested coordinate writes its own x and y through its own marshaller.
        writer.writeObject("coordinate", coordinate.value?.marshaller())
      }
      writer.writeDouble("userId", userId)
      if(verificationType.defined) {
        writer.writeString("verificationType", verificationType.value)
      }
      if(verificationTypeId.defined) {
        writer.writeDouble("verificationTypeId", verificationTypeId.value)
      }
    }
  }
}
