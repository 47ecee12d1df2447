package ng.verifyme.agent.remote.type

import graphql.InputType
import marshalling.InputFieldWriter
import marshalling.VariablesMarshaller

data class CoordinateFilterInput(
  val radius: Double,
  val longitude: Double,
  val latitude: Double
) : InputType {
  /**
   * Longitude is written before latitude; field names, not order, identify each value.
   */
  override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeDouble("radius", radius)
      writer.writeDouble("longitude", longitude)
      writer.writeDouble("latitude", latitude)
    }
  }
}
