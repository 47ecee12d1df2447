package ng.verifyme.agent.remote.type

import graphql.InputType
import marshalling.InputFieldWriter
import marshalling.VariablesMarshaller

data class BankInput(
  val accountNumber: String,
  val accountBankId: Double
) : InputType {
  /**
   * Both fields are required, so both are always written on every marshal.
   */
  override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("accountNumber", accountNumber)
      writer.writeDouble("accountBankId", accountBankId)
    }
  }
}
