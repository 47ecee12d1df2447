package ng.verifyme.agent.remote.type

import a2.InputFieldWriter
import a2.VariablesMarshaller
import y1.ApolloOptional
import y1.InputType

data class LeaderboardRequestInput(
    val level: String,
    val page: ApolloOptional<Double?> = ApolloOptional.absent(),
    val size: ApolloOptional<Double?> = ApolloOptional.absent()
) : InputType {
  override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("level", level)
      // Page and size are written only when defined, so an absent value is omitted while a defined
      // null still reaches the writer.
      if(page.defined) {
        writer.writeDouble("page", page.value)
      }
      if(size.defined) {
        writer.writeDouble("size", size.value)
      }
    }
  }
}
