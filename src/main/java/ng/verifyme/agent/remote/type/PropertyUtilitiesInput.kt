/*
 * Carries a property's utilities answers as a GraphQL input object: nine yes/no flags and a
 * free-text comment, each wrapped in Apollo's Input so that an unset field differs from one set to
 * null. Every field starts absent, and the marshaller turns only the set ones into request fields.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("unused")
data class PropertyUtilitiesInput(
  val tapsRunWell: Input<Boolean?> = Input.absent(),
  val hasCableTv: Input<Boolean?> = Input.absent(),
  val hasStandbyGenerator: Input<Boolean?> = Input.absent(),
  val hasKitchen: Input<Boolean?> = Input.absent(),
  val hasMicrowave: Input<Boolean?> = Input.absent(),
  val hasElectricKettle: Input<Boolean?> = Input.absent(),
  val hasCookingStove: Input<Boolean?> = Input.absent(),
  val hasPlatesAndCups: Input<Boolean?> = Input.absent(),
  val hasCutlery: Input<Boolean?> = Input.absent(),
  val additionalUtilitiesComment: Input<String?> = Input.absent()
) : InputType {
  /**
   * Each field is checked on its own, so an object built with only hasKitchen set writes just that
   * one key, and absent fields are left out of the request rather than sent as null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (tapsRunWell.defined) {
      writer.writeBoolean("tapsRunWell", tapsRunWell.value)
    }
    if (hasCableTv.defined) {
      writer.writeBoolean("hasCableTv", hasCableTv.value)
    }
    if (hasStandbyGenerator.defined) {
      writer.writeBoolean("hasStandbyGenerator", hasStandbyGenerator.value)
    }
    if (hasKitchen.defined) {
      writer.writeBoolean("hasKitchen", hasKitchen.value)
    }
    if (hasMicrowave.defined) {
      writer.writeBoolean("hasMicrowave", hasMicrowave.value)
    }
    if (hasElectricKettle.defined) {
      writer.writeBoolean("hasElectricKettle", hasElectricKettle.value)
    }
    if (hasCookingStove.defined) {
      writer.writeBoolean("hasCookingStove", hasCookingStove.value)
    }
    if (hasPlatesAndCups.defined) {
      writer.writeBoolean("hasPlatesAndCups", hasPlatesAndCups.value)
    }
    if (hasCutlery.defined) {
      writer.writeBoolean("hasCutlery", hasCutlery.value)
    }
    if (additionalUtilitiesComment.defined) {
      // A defined comment whose value is null is still passed to the writer.
      writer.writeString("additionalUtilitiesComment", additionalUtilitiesComment.value)
    }
  }
}
