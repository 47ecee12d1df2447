/*
 * Marshals an optional x and y coordinate pair as GraphQL input, which AgentTrackingRequest nests
 * under its coordinate field.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class CoordinateInput(
  val x: Input<Double?> = Input.absent(),
  val y: Input<Double?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Each axis can be omitted on its own, so a request may carry x without y, and absent axes
      // never reach the writer.
      if(x.defined) {
        writer.writeDouble("x", x.value)
      }
      if(y.defined) {
        writer.writeDouble("y", y.value)
      }
    }
  }
}
