/*
 * Marshals an account number and bank id pair as GraphQL input, writing both fields on every call
 * since neither is optional.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class BankInput(
  val accountNumber: String,
  val accountBankId: Double
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // The account number stays a String, so any leading zeros survive.
      writer.writeString("accountNumber", accountNumber)
      writer.writeDouble("accountBankId", accountBankId)
    }
  }
}
