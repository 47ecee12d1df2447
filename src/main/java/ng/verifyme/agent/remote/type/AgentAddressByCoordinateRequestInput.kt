/*
 * GraphQL input for finding agent addresses around a point. Radius, longitude, latitude and the
 * nested pagination object are always written, while source is optional.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class AgentAddressByCoordinateRequestInput(
  val radius: Double,
  val longitude: Double,
  val latitude: Double,
  val pagination: PaginationInput,
  val source: Input<VerificationSource?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer ->
    writer.writeDouble("radius", radius)
    writer.writeDouble("longitude", longitude)
    writer.writeDouble("latitude", latitude)
    writer.writeObject("pagination", pagination.marshaller())
    // An absent source leaves the field out entirely; a defined null still writes source, with a
    // null value.
    if (source.defined) {
      writer.writeString("source", source.value?.rawValue)
    }
  }
}
