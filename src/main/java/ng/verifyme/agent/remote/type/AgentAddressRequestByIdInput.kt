/*
 * Builds the GraphQL input that picks out one agent address request by its required id. Its
 * marshaller always writes id first, then adds each optional field only when that field was
 * supplied.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class AgentAddressRequestByIdInput(
    val id: Double,
    val legacyId: Input<Double?> = Input.absent(),
    val agentId: Input<Double?> = Input.absent(),
    val source: Input<String?> = Input.absent(),
    val verificationTypeCode: Input<String?> = Input.absent(),
    val comment: Input<String?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeDouble("id",id)
            // Input.absent() leaves defined false, so a field left untouched is omitted from the
            // request entirely. A field explicitly set to null is still defined, so it is written.
            if (legacyId.defined) {
                writer.writeDouble("legacyId", legacyId.value)
            }
            if (agentId.defined) {
                writer.writeDouble("agentId", agentId.value)
            }
            if (source.defined) {
                writer.writeString("source", source.value)
            }
            if (verificationTypeCode.defined) {
                writer.writeString("verificationTypeCode", verificationTypeCode.value)
            }
            if (comment.defined) {
                writer.writeString("comment", comment.value)
            }
        }
    }
}
