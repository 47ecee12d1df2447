/*
 * Supplies the query's variables to Apollo: both valueMap and marshaller expose the single key
 * "request", reading the query's request on each call.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

internal class GetPaymentHistoryQueryVariables(private val query: GetPaymentHistoryQuery) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    val valueMap = linkedMapOf<String, Any?>()
    valueMap.put("request", query.request)
    return valueMap
  }

  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeObject("request", query.request.marshaller())
  }
}
