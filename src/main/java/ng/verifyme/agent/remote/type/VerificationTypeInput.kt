/*
 * Describes a verification type as a GraphQL input object and serializes it through Apollo's field
 * writer when request variables are built. The id is always written as a double. Each of the five
 * string fields defaults to absent and is checked on its own before it is written.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Callers set a string field by passing a defined Input, while the defaults leave it absent.
 */
data class VerificationTypeInput(
  val id: Double,
  val updatedAt: Input<String> = Input.absent(),
  val description: Input<String> = Input.absent(),
  val code: Input<String> = Input.absent(),
  val createdAt: Input<String> = Input.absent(),
  val name: Input<String> = Input.absent()
) : InputType {
  // Optional fields are written only when they were explicitly set
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeDouble("id", this@VerificationTypeInput.id)
    // A defined Input that holds null still passes this check, so the key is sent as an explicit
    // null. An absent Input leaves the key out entirely.
    if (this@VerificationTypeInput.updatedAt.defined) {
      writer.writeString("updatedAt", this@VerificationTypeInput.updatedAt.value)
    }
    if (this@VerificationTypeInput.description.defined) {
      writer.writeString("description", this@VerificationTypeInput.description.value)
    }
    if (this@VerificationTypeInput.code.defined) {
      writer.writeString("code", this@VerificationTypeInput.code.value)
    }
    if (this@VerificationTypeInput.createdAt.defined) {
      writer.writeString("createdAt", this@VerificationTypeInput.createdAt.value)
    }
    // The same defined-or-absent rule covers name, the last field written.
    if (this@VerificationTypeInput.name.defined) {
      writer.writeString("name", this@VerificationTypeInput.name.value)
    }
  }
}
