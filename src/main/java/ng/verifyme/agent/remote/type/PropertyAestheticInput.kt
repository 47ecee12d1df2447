/*
 * Holds five optional answers about a property's appearance as a GraphQL input object for the
 * Apollo client. Each field defaults to Input.absent(), so callers set only what they know, and
 * marshaller() writes just those fields into the request variables.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PropertyAestheticInput(
  val hasMarksAndStains: Input<kotlin.Boolean?> = Input.absent(),
  val marksAndStainsRating: Input<kotlin.Double?> = Input.absent(),
  val hasMinimumOfTwoSittingRoomWindows: Input<kotlin.Boolean?> = Input.absent(),
  val hasMinimumOfTwoBedRoomWindows: Input<kotlin.Boolean?> = Input.absent(),
  val additionalComments: Input<kotlin.String?> = Input.absent()
) : InputType {
  /**
   * A field is written only when its Input is defined, so an absent one is left out of the object
   * entirely. A defined one hands its value, which may be null, to the writer.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (hasMarksAndStains.defined) {
      writer.writeBoolean("hasMarksAndStains", hasMarksAndStains.value)
    }
    if (marksAndStainsRating.defined) {
      writer.writeDouble("marksAndStainsRating", marksAndStainsRating.value)
    }
    if (hasMinimumOfTwoSittingRoomWindows.defined) {
      writer.writeBoolean("hasMinimumOfTwoSittingRoomWindows", hasMinimumOfTwoSittingRoomWindows.value)
    }
    if (hasMinimumOfTwoBedRoomWindows.defined) {
      writer.writeBoolean("hasMinimumOfTwoBedRoomWindows", hasMinimumOfTwoBedRoomWindows.value)
    }
    if (additionalComments.defined) {
      writer.writeString("additionalComments", additionalComments.value)
    }
  }
}
