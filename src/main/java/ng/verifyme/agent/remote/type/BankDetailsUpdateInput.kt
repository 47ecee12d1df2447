package ng.verifyme.agent.remote.type

import graphql.InputType
import marshalling.InputFieldWriter
import marshalling.VariablesMarshaller

data class BankDetailsUpdateInput(
  val accountBankId: Double,
  val accountNumber: String,
  val accountName: String
) : InputType {
  /**
   * All three fields are non-optional, so each is always written, unlike the OptionalInput types.
   */
  override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeDouble("accountBankId", accountBankId)
      writer.writeString("accountNumber", accountNumber)
      writer.writeString("accountName", accountName)
    }
  }
}
