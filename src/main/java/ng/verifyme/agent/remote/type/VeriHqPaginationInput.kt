/*
 * Describes paging and sort options for a list query as a GraphQL input, and writes each option
 * only when its Input is defined.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class VeriHqPaginationInput(
  val limit: Input<Double?> = Input.absent(),
  val page: Input<Double?> = Input.absent(),
  val orderBy: Input<String?> = Input.optional("created_at"),
  val orderDir: Input<String?> = Input.optional("DESC")
) : InputType {
  // Writes only the fields that are defined
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if (limit.defined) {
        writer.writeDouble("limit", limit.value)
      }
      if (page.defined) {
        writer.writeDouble("page", page.value)
      }
      // orderBy and orderDir default to defined values, so the output carries created_at and DESC
      // unless a caller passes Input.absent(). limit and page are omitted until they are set.
      if (orderBy.defined) {
        writer.writeString("orderBy", orderBy.value)
      }
      if (orderDir.defined) {
        writer.writeString("orderDir", orderDir.value)
      }
    }
  }
}
