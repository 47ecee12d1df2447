/*
 * GraphQL input carrying device details and a Firebase token; the marshaller always writes both
 * strings, since neither field is optional.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class AddDeviceInput(
  val deviceInfo: String,
  val firebaseToken: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer ->
    writer.writeString("deviceInfo", deviceInfo)
    writer.writeString("firebaseToken", firebaseToken)
  }
}
