/*
 * Marshals an optional date range as GraphQL input, where start, end and type are plain strings,
 * so no date format is checked here.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class DateRange(
  val startDate: Input<String?> = Input.absent(),
  val endDate: Input<String?> = Input.absent(),
  val type: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Each bound is independent, so an open-ended range can set only startDate or only endDate,
      // and absent fields are omitted.
      if(startDate.defined) {
        writer.writeString("startDate", startDate.value)
      }
      if(endDate.defined) {
        writer.writeString("endDate", endDate.value)
      }
      if(type.defined) {
        writer.writeString("type", type.value)
      }
    }
  }
}
