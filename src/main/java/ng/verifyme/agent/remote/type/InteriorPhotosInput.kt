/*
 * Packs up to six interior photo values into a GraphQL input object. Every slot defaults to
 * Input.absent(). Serialization writes each set slot under its own name as the VFILEUPLOAD custom
 * scalar and leaves the rest out.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InteriorPhotosInput(
  val interiorPhoto1: Input<Any> = Input.absent(),
  val interiorPhoto2: Input<Any> = Input.absent(),
  val interiorPhoto3: Input<Any> = Input.absent(),
  val interiorPhoto4: Input<Any> = Input.absent(),
  val interiorPhoto5: Input<Any> = Input.absent(),
  val interiorPhoto6: Input<Any> = Input.absent()
) : InputType {
  /**
   * The six checks run in a fixed order and do not depend on each other, so setting only
   * interiorPhoto6 produces a single field, with no placeholders for slots 1 to 5.
   */
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      if (interiorPhoto1.defined) {
        writer.writeCustom("interiorPhoto1", CustomType.VFILEUPLOAD, interiorPhoto1.value)
      }
      if (interiorPhoto2.defined) {
        writer.writeCustom("interiorPhoto2", CustomType.VFILEUPLOAD, interiorPhoto2.value)
      }
      if (interiorPhoto3.defined) {
        writer.writeCustom("interiorPhoto3", CustomType.VFILEUPLOAD, interiorPhoto3.value)
      }
      if (interiorPhoto4.defined) {
        writer.writeCustom("interiorPhoto4", CustomType.VFILEUPLOAD, interiorPhoto4.value)
      }
      if (interiorPhoto5.defined) {
        writer.writeCustom("interiorPhoto5", CustomType.VFILEUPLOAD, interiorPhoto5.value)
      }
      if (interiorPhoto6.defined) {
        writer.writeCustom("interiorPhoto6", CustomType.VFILEUPLOAD, interiorPhoto6.value)
      }
    }
  }
}
