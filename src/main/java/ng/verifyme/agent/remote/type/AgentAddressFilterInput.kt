/*
 * Optional filter for agent address queries. Every field defaults to absent, and the marshaller
 * writes only fields whose Input is defined, so the request carries just the filters the caller
 * set. The date range and coordinate filter nest their own marshallers.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class AgentAddressFilterInput(
  val isLive: Input<Boolean?> = Input.absent(),
  val status: Input<String?> = Input.absent(),
  val type: Input<String?> = Input.absent(),
  val lga: Input<Double?> = Input.absent(),
  val id: Input<Double?> = Input.absent(),
  val agentPaymentStatus: Input<String?> = Input.absent(),
  val agentSubmittedAt: Input<DateRange?> = Input.absent(),
  val source: Input<String?> = Input.absent(),
  val coordinateFilter: Input<CoordinateFilterInput?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer ->
    if (isLive.defined) {
      writer.writeBoolean("isLive", isLive.value)
    }
    if (status.defined) {
      writer.writeString("status", status.value)
    }
    if (type.defined) {
      writer.writeString("type", type.value)
    }
    if (lga.defined) {
      writer.writeDouble("lga", lga.value)
    }
    if (id.defined) {
      writer.writeDouble("id", id.value)
    }
    if (agentPaymentStatus.defined) {
      writer.writeString("agentPaymentStatus", agentPaymentStatus.value)
    }
    if (agentSubmittedAt.defined) {
      // A defined null range still writes the field, with a null marshaller from the safe call.
      writer.writeObject("agentSubmittedAt", agentSubmittedAt.value?.marshaller())
    }
    if (source.defined) {
      writer.writeString("source", source.value)
    }
    if (coordinateFilter.defined) {
      writer.writeObject("coordinateFilter", coordinateFilter.value?.marshaller())
    }
  }
}
