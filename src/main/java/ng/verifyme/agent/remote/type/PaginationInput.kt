/*
 * Carries paging parameters for list queries. Limit defaults to 15, and page, total and offset
 * stay out of the request unless a caller supplies them.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class PaginationInput(
    val limit: Input<Double?> = Input.optional(15.0),
    val page: Input<Double?> = Input.absent(),
    val total: Input<Double?> = Input.absent(),
    val offset: Input<Double?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // With default construction only limit is written, and the other three keys are left out.
      if(limit.defined) {
        writer.writeDouble("limit", limit.value)
      }
      if(page.defined) {
        writer.writeDouble("page", page.value)
      }
      if(total.defined) {
        writer.writeDouble("total", total.value)
      }
      if(offset.defined) {
        writer.writeDouble("offset", offset.value)
      }
    }
  }
}
