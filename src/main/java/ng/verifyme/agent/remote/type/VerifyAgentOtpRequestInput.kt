/*
 * Carries a username and a one-time code as a GraphQL input object, writing both as string fields
 * named username and otp.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class VerifyAgentOtpRequestInput (
  val username: String, 
  val otp: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    it.writeString("username", username)
    it.writeString("otp", otp)
  }
}
