/*
 * Packs the pagination and filters arguments of a property fetch into a GraphQL input object. Both
 * fields are optional nested inputs.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class PropertyFetchInput(
    val pagination: Input<VeriHqPaginationInput?> = Input.absent(),
    val filters: Input<PropertyFilter?> = Input.absent(),
) : InputType {
    // Only fields marked as set are written; nested inputs use their own marshaller.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            if (pagination.defined) {
                // Each nested value supplies its own marshaller. A defined but null value passes a
                // null marshaller to writeObject, so the field is sent as null rather than
                // omitted.
                writer.writeObject("pagination", pagination.value?.marshaller())
            }
            if (filters.defined) {
                writer.writeObject("filters", filters.value?.marshaller())
            }
        }
    }
}
