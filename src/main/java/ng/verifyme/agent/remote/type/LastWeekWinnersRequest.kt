/*
 * Wraps one required Level as GraphQL input, sending its rawValue string under the key level.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class LastWeekWinnersRequest(
  val level: Level
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeString("level", level.rawValue)
    }
  }
}
