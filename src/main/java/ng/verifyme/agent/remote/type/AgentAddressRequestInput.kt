/*
 * Describes a query for a list of agent address requests. The marshaller always writes type and
 * writes pagination as a nested object through pagination's own marshaller, while filter is
 * written only when it is defined.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class AgentAddressRequestInput(
    val type: String,
    val pagination: PaginationInput,
    val filter: Input<AgentAddressFilterInput?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("type",type)
            writer.writeObject("pagination",pagination.marshaller())
            if (filter.defined) {
                // A filter defined as null passes a null marshaller here instead of a nested
                // object.
                writer.writeObject("filter", filter.value?.marshaller())
            }
        }
    }
}
