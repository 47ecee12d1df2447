/*
 * Holds five optional text fields about a contact person and serializes them as a GraphQL input
 * object. Each field is an Input, so it can be absent, set to a value, or set to null. The
 * marshaller checks the fields in declaration order and passes each defined one to the
 * InputFieldWriter.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class PropertyContactPersonInput(
    val firstName: Input<String?> = Input.absent(),
    val lastName: Input<String?> = Input.absent(),
    val phone: Input<String?> = Input.absent(),
    val email: Input<String?> = Input.absent(),
    val customerReference: Input<String?> = Input.absent(),
) : InputType {
    // Only fields marked as set are written.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // A defined Input holding null, such as Input.fromNullable(null), still reaches
            // writeString and is sent as an explicit null; only Input.absent() leaves the field
            // out.
            if (firstName.defined) {
                writer.writeString("firstName", firstName.value)
            }
            if (lastName.defined) {
                writer.writeString("lastName", lastName.value)
            }
            if (phone.defined) {
                writer.writeString("phone", phone.value)
            }
            if (email.defined) {
                writer.writeString("email", email.value)
            }
            if (customerReference.defined) {
                writer.writeString("customerReference", customerReference.value)
            }
        }
    }
}
