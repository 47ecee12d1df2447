/*
 * Marshals a radius, longitude and latitude as required GraphQL input fields, written on every
 * call.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class CoordinateFilterInput(
  val radius: Double,
  val longitude: Double,
  val latitude: Double
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeDouble("radius", radius)
      // Longitude is written before latitude, following the constructor's field order.
      writer.writeDouble("longitude", longitude)
      writer.writeDouble("latitude", latitude)
    }
  }
}
