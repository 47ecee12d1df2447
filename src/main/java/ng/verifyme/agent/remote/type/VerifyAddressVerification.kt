/*
 * Carries the variables of an address verification and turns them into a GraphQL input object when
 * Apollo asks for its marshaller. Scalars go out as strings, doubles and booleans, each photo goes
 * out as the custom VFILEUPLOAD scalar, and the businessArea enum goes out as its raw string.
 * Every key written matches its property name exactly.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input variables for an address verification. id, coordinates, comment and photo1–photo3 are
 * required; every Input field defaults to absent, so callers set only what they have.
 */
data class VerifyAddressVerification(
  val id: Double,
  val latitude: String,
  val longitude: String,
  val comment: String,
  val photo1: Any,
  val photo2: Any,
  val photo3: Any,
  val photo4: Input<Any> = Input.absent(),
  val photo5: Input<Any> = Input.absent(),
  val photo6: Input<Any> = Input.absent(),
  val photo7: Input<Any> = Input.absent(),
  val photo8: Input<Any> = Input.absent(),
  val photo9: Input<Any> = Input.absent(),
  val neighborName: Input<String> = Input.absent(),
  val neighborPhone: Input<String> = Input.absent(),
  val neighborComment: Input<String> = Input.absent(),
  val businessNameFound: Input<String> = Input.absent(),
  val businessArea: Input<BusinessArea> = Input.absent(),
  val isBusinessKnown: Input<Boolean> = Input.absent(),
  val isBusinessOwnerKnown: Input<Boolean> = Input.absent(),
  val ownerVisitsFrequently: Input<Boolean> = Input.absent(),
  val source: Input<String> = Input.absent(),
  val legacyId: Input<Double> = Input.absent(),
  val verificationTypeCode: Input<String> = Input.absent()
) : InputType {
  /**
   * Returns a lambda rather than writing at once; Apollo invokes it with a writer when it builds
   * the request, and the lambda reads the values fixed at construction, so calling it twice writes
   * the same fields.
   */
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeDouble("id", id)
      writer.writeString("latitude", latitude)
      writer.writeString("longitude", longitude)
      writer.writeString("comment", comment)
      // Photos are typed Any, so how each value is encoded is left to whatever adapter is
      // registered for the VFILEUPLOAD custom scalar.
      writer.writeCustom("photo1", CustomType.VFILEUPLOAD, photo1)
      writer.writeCustom("photo2", CustomType.VFILEUPLOAD, photo2)
      writer.writeCustom("photo3", CustomType.VFILEUPLOAD, photo3)
      // Optional fields are only written when they were explicitly set
      if (photo4.defined) writer.writeCustom("photo4", CustomType.VFILEUPLOAD, photo4.value)
      if (photo5.defined) writer.writeCustom("photo5", CustomType.VFILEUPLOAD, photo5.value)
      if (photo6.defined) writer.writeCustom("photo6", CustomType.VFILEUPLOAD, photo6.value)
      if (photo7.defined) writer.writeCustom("photo7", CustomType.VFILEUPLOAD, photo7.value)
      if (photo8.defined) writer.writeCustom("photo8", CustomType.VFILEUPLOAD, photo8.value)
      if (photo9.defined) writer.writeCustom("photo9", CustomType.VFILEUPLOAD, photo9.value)
      if (neighborName.defined) writer.writeString("neighborName", neighborName.value)
      if (neighborPhone.defined) writer.writeString("neighborPhone", neighborPhone.value)
      if (neighborComment.defined) writer.writeString("neighborComment", neighborComment.value)
      if (businessNameFound.defined) writer.writeString("businessNameFound", businessNameFound.value)
      // Defined and absent differ here: a set-but-null businessArea makes __businessArea null, so
      // the safe call writes an explicit null, whereas an absent one writes no key at all.
      if (businessArea.defined) {
        val __businessArea = businessArea.value
        writer.writeString("businessArea", __businessArea?.rawValue)
      }
      // The three booleans follow the same rule, so false and unset are sent differently: false is
      // written, while unset leaves the key out.
      if (isBusinessKnown.defined) writer.writeBoolean("isBusinessKnown", isBusinessKnown.value)
      if (isBusinessOwnerKnown.defined) writer.writeBoolean("isBusinessOwnerKnown", isBusinessOwnerKnown.value)
      if (ownerVisitsFrequently.defined) writer.writeBoolean("ownerVisitsFrequently", ownerVisitsFrequently.value)
      if (source.defined) writer.writeString("source", source.value)
      if (legacyId.defined) writer.writeDouble("legacyId", legacyId.value)
      if (verificationTypeCode.defined) writer.writeString("verificationTypeCode", verificationTypeCode.value)
    }
  }
}
