package ng.verifyme.agent.remote.type

import graphql.InputType
import marshalling.InputFieldMarshaller

data class LastWeekWinnersRequest(
  val level: Level
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    // Level is written as its rawValue string, not as the object.
    return InputFieldMarshaller { writer ->
      writer.writeString("level", level.rawValue)
    }
  }
}
