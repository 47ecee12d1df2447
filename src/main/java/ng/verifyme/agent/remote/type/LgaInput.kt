package ng.verifyme.agent.remote.type

import a2.InputFieldWriter
import a2.VariablesMarshaller
import y1.ApolloOptional
import y1.InputType

/**
 * Every field defaults to absent, so an instance built with no arguments marshals no fields at
 * all.
 */
data class LgaInput(
    val id: ApolloOptional<Double?> = ApolloOptional.absent(),
    val name: ApolloOptional<String?> = ApolloOptional.absent(),
    val stateId: ApolloOptional<Double?> = ApolloOptional.absent(),
    val agentAddressCommission: ApolloOptional<String?> = ApolloOptional.absent()
) : InputType {
  override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Each field is written only when defined; an absent one is omitted, unlike a defined null.
      if(id.defined) {
        writer.writeDouble("id", id.value)
      }
      if(name.defined) {
        writer.writeString("name", name.value)
      }
      if(stateId.defined) {
        writer.writeDouble("stateId", stateId.value)
      }
      if(agentAddressCommission.defined) {
        writer.writeString("agentAddressCommission", agentAddressCommission.value)
      }
    }
  }
}
