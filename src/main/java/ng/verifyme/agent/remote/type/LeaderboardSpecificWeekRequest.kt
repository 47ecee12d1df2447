/*
 * Builds the leaderboard input object for one chosen week. It has the same shape as the general
 * leaderboard request plus a required weekOf string, and only the marshaller turns it into request
 * fields.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class LeaderboardSpecificWeekRequest(
    val weekOf: String,
    val level: String,
    val page: Input<Double?> = Input.absent(),
    val size: Input<Double?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // The two required strings are always written, and they go out before the optional fields.
      writer.writeString("weekOf", weekOf)
      writer.writeString("level", level)
      // If a caller leaves page and size at their Input.absent() defaults, the request carries
      // only weekOf and level.
      if(page.defined) {
        writer.writeDouble("page", page.value)
      }
      if(size.defined) {
        writer.writeDouble("size", size.value)
      }
    }
  }
}
