/*
 * Holds a state as a GraphQL input object with an optional numeric id and name, writing each one
 * only when it was set.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("unused")
data class StateInput(
  val id: Input<Double?> = Input.absent(),
  val name: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (id.defined) {
      // The id is sent as a Double.
      writer.writeDouble("id", id.value)
    }
    if (name.defined) {
      writer.writeString("name", name.value)
    }
  }
}
