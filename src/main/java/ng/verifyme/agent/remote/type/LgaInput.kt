/*
 * Describes a local government area as an input object in which every field is optional. The
 * marshaller writes only the fields the caller marked as defined, so one type can carry any subset
 * of id, name, stateId and agentAddressCommission.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class LgaInput(
    val id: Input<Double?> = Input.absent(),
    val name: Input<String?> = Input.absent(),
    val stateId: Input<Double?> = Input.absent(),
    val agentAddressCommission: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Each field is checked for being defined on its own, so LgaInput(name =
      // Input.optional("X")) writes just the name key.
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
