package ng.verifyme.agent.remote.type

import graphql.InputType
import graphql.OptionalInput
import marshalling.InputFieldWriter
import marshalling.VariablesMarshaller

data class AgentUserInput(
  val id: OptionalInput<Double?> = OptionalInput.absent(),
  val password: OptionalInput<String?> = OptionalInput.absent(),
  val token: OptionalInput<String?> = OptionalInput.absent()
) : InputType {
  /**
   * All three fields are optional; with every one absent, nothing is written.
   */
  override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if(id.isPresent) {
        writer.writeDouble("id", id.value)
      }
      // A present null password is still passed to the writer.
      if(password.isPresent) {
        writer.writeString("password", password.value)
      }
      if(token.isPresent) {
        writer.writeString("token", token.value)
      }
    }
  }
}
