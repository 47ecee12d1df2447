/*
 * Marshals a bank details update as GraphQL input, writing all three required fields
 * unconditionally in declaration order.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class BankDetailsUpdateInput(
  val accountBankId: Double,
  val accountNumber: String,
  val accountName: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // No defined checks are needed because the non-null constructor parameters guarantee that
      // every value exists.
      writer.writeDouble("accountBankId", accountBankId)
      writer.writeString("accountNumber", accountNumber)
      writer.writeString("accountName", accountName)
    }
  }
}
