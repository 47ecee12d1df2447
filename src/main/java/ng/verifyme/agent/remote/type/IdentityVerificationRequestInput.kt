/*
 * Builds the GraphQL input for an identity verification request, in which five required strings
 * are always written and the date of birth is optional.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class IdentityVerificationRequestInput(
  val idType: String,
  val idNumber: String,
  val firstname: String,
  val lastname: String,
  val phone: String,
  val dob: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeString("idType", idType)
      writer.writeString("idNumber", idNumber)
      writer.writeString("firstname", firstname)
      writer.writeString("lastname", lastname)
      writer.writeString("phone", phone)
      // An absent dob leaves out the key, while a defined dob is written even when its value is
      // null, as String? allows.
      if (dob.defined) {
        writer.writeString("dob", dob.value)
      }
    }
  }
}
