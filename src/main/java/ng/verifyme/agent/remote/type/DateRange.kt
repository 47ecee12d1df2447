package ng.verifyme.agent.remote.type

import graphql.InputType
import graphql.OptionalInput
import marshalling.InputFieldWriter
import marshalling.VariablesMarshaller

data class DateRange(
  val startDate: OptionalInput<String?> = OptionalInput.absent(),
  val endDate: OptionalInput<String?> = OptionalInput.absent(),
  val type: OptionalInput<String?> = OptionalInput.absent()
) : InputType {
  /**
   * Dates are sent as plain strings with no format check here; absent fields are omitted rather
   * than sent as null.
   */
  override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if(startDate.isPresent) {
        writer.writeString("startDate", startDate.value)
      }
      if(endDate.isPresent) {
        writer.writeString("endDate", endDate.value)
      }
      if(type.isPresent) {
        writer.writeString("type", type.value)
      }
    }
  }
}
