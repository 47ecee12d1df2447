/*
 * Carries one required availability flag, so every marshalled input holds exactly the single
 * boolean field status.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class AgentAvailabilityInput(
    val status: Boolean
) : InputType {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeBoolean("status",status)
        }
    }
}
