/*
 * Marshals agent user credentials (id, password and token) as GraphQL input, with every field
 * optional.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class AgentUserInput(
  val id: Input<Double?> = Input.absent(),
  val password: Input<String?> = Input.absent(),
  val token: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Fields left at their Input.absent() default are skipped entirely, while a defined Input is
      // passed to the writer even when its value is null, so omitting a field and nulling it stay
      // distinct.
      if(id.defined) {
        writer.writeDouble("id", id.value)
      }
      if(password.defined) {
        writer.writeString("password", password.value)
      }
      if(token.defined) {
        writer.writeString("token", token.value)
      }
    }
  }
}
