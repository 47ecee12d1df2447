package ng.verifyme.agent.remote.type

import graphql.InputType
import graphql.OptionalInput
import marshalling.InputFieldWriter
import marshalling.VariablesMarshaller

data class CoordinateInput(
  val x: OptionalInput<Double?> = OptionalInput.absent(),
  val y: OptionalInput<Double?> = OptionalInput.absent()
) : InputType {
  /**
   * x and y are each optional, so one may be written without the other.
   */
  override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if(x.isPresent) {
        writer.writeDouble("x", x.value)
      }
      if(y.isPresent) {
        writer.writeDouble("y", y.value)
      }
    }
  }
}
