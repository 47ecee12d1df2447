/*
 * Packs up to six exterior photo values into a GraphQL input object for the Apollo client. Each
 * slot is an Input wrapper that starts absent. The marshaller writes only the slots a caller has
 * set, each one as the VFILEUPLOAD custom scalar.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ExteriorPhotosInput(
  val exteriorPhoto1: Input<Any> = Input.absent(),
  val exteriorPhoto2: Input<Any> = Input.absent(),
  val exteriorPhoto3: Input<Any> = Input.absent(),
  val exteriorPhoto4: Input<Any> = Input.absent(),
  val exteriorPhoto5: Input<Any> = Input.absent(),
  val exteriorPhoto6: Input<Any> = Input.absent()
) : InputType {
  /**
   * The marshaller runs when the request is serialized, and any slot left absent is skipped
   * entirely; setting only slots 1 and 3, for example, writes just two fields.
   */
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      if (exteriorPhoto1.defined) {
        writer.writeCustom("exteriorPhoto1", CustomType.VFILEUPLOAD, exteriorPhoto1.value)
      }
      if (exteriorPhoto2.defined) {
        writer.writeCustom("exteriorPhoto2", CustomType.VFILEUPLOAD, exteriorPhoto2.value)
      }
      if (exteriorPhoto3.defined) {
        writer.writeCustom("exteriorPhoto3", CustomType.VFILEUPLOAD, exteriorPhoto3.value)
      }
      if (exteriorPhoto4.defined) {
        writer.writeCustom("exteriorPhoto4", CustomType.VFILEUPLOAD, exteriorPhoto4.value)
      }
      if (exteriorPhoto5.defined) {
        writer.writeCustom("exteriorPhoto5", CustomType.VFILEUPLOAD, exteriorPhoto5.value)
      }
      if (exteriorPhoto6.defined) {
        writer.writeCustom("exteriorPhoto6", CustomType.VFILEUPLOAD, exteriorPhoto6.value)
      }
    }
  }
}
