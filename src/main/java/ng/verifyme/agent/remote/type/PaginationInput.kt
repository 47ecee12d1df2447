package ng.verifyme.agent.remote.type

import a2.InputFieldWriter
import a2.VariablesMarshaller
import y1.ApolloOptional
import y1.InputType

/**
 * Limit starts as optional(15.0) rather than absent, so a default instance sends a limit of 15.0
 * while page, total and offset stay out.
 */
data class PaginationInput(
    val limit: ApolloOptional<Double?> = ApolloOptional.optional(15.0),
    val page: ApolloOptional<Double?> = ApolloOptional.absent(),
    val total: ApolloOptional<Double?> = ApolloOptional.absent(),
    val offset: ApolloOptional<Double?> = ApolloOptional.absent()
) : InputType {
  override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
    override fun marshal(writer: InputFieldWriter) {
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
