package ng.verifyme.agent.remote.type

import a2.InputFieldWriter
import a2.VariablesMarshaller
import y1.ApolloOptional
import y1.InputType

data class LeaderboardSpecificWeekRequest(
    val weekOf: String,
    val level: String,
    val page: ApolloOptional<Double?> = ApolloOptional.absent(),
    val size: ApolloOptional<Double?> = ApolloOptional.absent()
) : InputType {
  override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // WeekOf and level are always written; page and size only when defined, so absent ones are
      // left out of the variables.
      writer.writeString("weekOf", weekOf)
      writer.writeString("level", level)
      if(page.defined) {
        writer.writeDouble("page", page.value)
      }
      if(size.defined) {
        writer.writeDouble("size", size.value)
      }
    }
  }
}
