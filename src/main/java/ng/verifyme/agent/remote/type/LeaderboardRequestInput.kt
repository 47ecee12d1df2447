/*
 * Builds the GraphQL input object for a leaderboard query. It holds a required level and optional
 * page and size values, and its marshaller writes those fields to Apollo's InputFieldWriter.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class LeaderboardRequestInput(
    val level: String,
    val page: Input<Double?> = Input.absent(),
    val size: Input<Double?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("level", level)
      // Page and size are written only when defined, so Input.absent() leaves the key out. A
      // defined null value is still written as the key.
      if(page.defined) {
        writer.writeDouble("page", page.value)
      }
      if(size.defined) {
        writer.writeDouble("size", size.value)
      }
    }
  }
}
