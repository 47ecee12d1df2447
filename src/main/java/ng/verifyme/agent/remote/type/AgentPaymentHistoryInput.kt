/*
 * Sends payment-history paging, always writing pagination as a nested object. The optional filter,
 * which reuses the address filter input type, is written only when defined.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class AgentPaymentHistoryInput(
    val pagination: PaginationInput,
    val filter: Input<AgentAddressFilterInput?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeObject("pagination",pagination.marshaller())
            // An absent filter is left out of the input, while a filter defined as null is still
            // written.
            if (filter.defined) {
                writer.writeObject("filter", filter.value?.marshaller())
            }
        }
    }
}
