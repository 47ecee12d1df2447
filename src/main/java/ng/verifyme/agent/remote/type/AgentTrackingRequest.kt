package ng.verifyme.agent.remote.type

import graphql.InputType
import graphql.OptionalInput
import marshalling.InputFieldWriter
import marshalling.VariablesMarshaller

data class AgentTrackingRequest(
  val coordinate: OptionalInput<CoordinateInput?> = OptionalInput.absent(),
  val userId: Double,
  val verificationType: OptionalInput<String?> = OptionalInput.absent(),
  val verificationTypeId: OptionalInput<Double?> = OptionalInput.absent()
) : InputType {
  override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // An absent field is left out of the variables, while a present null is still passed to the
      // writer, so unset and explicit null stay distinct.
      if(coordinate.isPresent) {
        writer.writeObject("coordinate", coordinate.value?.marshaller())
      }
      // userId has no default and is always written.
      writer.writeDouble("userId", userId)
      if(verificationType.isPresent) {
        writer.writeString("verificationType", verificationType.value)
      }
      if(verificationTypeId.isPresent) {
        writer.writeDouble("verificationTypeId", verificationTypeId.value)
      }
    }
  }
}
