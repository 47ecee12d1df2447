/*
 * Holds an optional date range for payment-history totals. When dateRange is absent, the
 * marshaller writes no fields at all, so the marshalled input is an empty object.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class AgentPaymentHistoryTotalsInput(
    val dateRange: Input<DateRange?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            if (dateRange.defined) {
                writer.writeObject("dateRange", dateRange.value?.marshaller())
            }
        }
    }
}
