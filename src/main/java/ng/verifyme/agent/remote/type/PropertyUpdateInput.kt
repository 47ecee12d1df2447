/*
 * Builds the variables object for a property update in an Apollo GraphQL request. The caller sets
 * `id` and whichever other fields they want to send; every other field stays `Input.absent()`.
 * When Apollo serializes the operation, it invokes `marshaller()`. That method writes `id` first,
 * then walks the fields in the same order as the constructor and writes only those whose `Input`
 * is defined. Absent fields are left out of the payload entirely. A field that is defined but
 * holds null is still handed to the writer, with null as its value.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * As a data class, `equals`, `hashCode` and `copy` include every `Input` wrapper as well as `id`.
 * A single field can therefore be set on an existing instance with `copy(field =
 * Input.fromNullable(x))`. The `absent` versus defined distinction survives the copy.
 */
data class PropertyUpdateInput (
  val id: Double,
  val isAsset: Input<Boolean?> = Input.absent(),
  val applicantId: Input<Double?> = Input.absent(),
  val organisationId: Input<Double?> = Input.absent(),
  val groupId: Input<Double?> = Input.absent(),
  val opsStatusId: Input<Double?> = Input.absent(),
  val createdAt: Input<String?> = Input.absent(),
  val agentStatusCode: Input<String?> = Input.absent(),
  val agentComment: Input<String?> = Input.absent(),
  val verificationFailureReason: Input<String?> = Input.absent(),
  val updatedAt: Input<String?> = Input.absent(),
  val assignedBy: Input<String?> = Input.absent(),
  val approvedBy: Input<String?> = Input.absent(),
  val rejectedAt: Input<String?> = Input.absent(),
  val rejectedBy: Input<String?> = Input.absent(),
  val updatedBy: Input<String?> = Input.absent(),
  val consentReference: Input<String?> = Input.absent(),
  val orderNumber: Input<Double?> = Input.absent(),
  val fulfillmentNumber: Input<Double?> = Input.absent(),
  val agentCommission: Input<Double?> = Input.absent(),
  val requestSource: Input<String?> = Input.absent(),
  val agentPaymentReference: Input<String?> = Input.absent(),
  val archived: Input<Boolean?> = Input.absent(),
  val agentSubmittedAt: Input<String?> = Input.absent(),
  val timeToCompletion: Input<Double?> = Input.absent(),
  val price: Input<Double?> = Input.absent(),
  val specialPrice: Input<Double?> = Input.absent(),
  val discount: Input<Double?> = Input.absent(),
  val overrideAgentCommission: Input<Double?> = Input.absent(),
  val commissionComment: Input<String?> = Input.absent(),
  val slaHour: Input<Double?> = Input.absent(),
  val canContactPoc: Input<Boolean?> = Input.absent(),
  val assignedAt: Input<String?> = Input.absent(),
  val apiReference: Input<String?> = Input.absent(),
  val bundleCode: Input<String?> = Input.absent(),
  val adminComment: Input<String?> = Input.absent(),
  val requestedAt: Input<String?> = Input.absent(),
  val approvedAt: Input<String?> = Input.absent(),
  val stateId: Input<Double?> = Input.absent(),
  val lgaId: Input<Double?> = Input.absent(),
  val latitude: Input<Double?> = Input.absent(),
  val longitude: Input<Double?> = Input.absent(),
  val userId: Input<Double?> = Input.absent(),
  val statusId: Input<Double?> = Input.absent(),
  val verificationTypeCode: Input<String?> = Input.absent(),
  val agentId: Input<Double?> = Input.absent(),
  val isLate: Input<Boolean?> = Input.absent(),
  val isVague: Input<Boolean?> = Input.absent(),
  val slaElapse: Input<Double?> = Input.absent(),
  val propertyBasic: Input<PropertyBasicInput?> = Input.absent(),
  val exteriorPhotos: Input<ExteriorPhotosInput?> = Input.absent(),
  val interiorPhotos: Input<InteriorPhotosInput?> = Input.absent(),
  val verificationType: Input<VerificationTypeInput?> = Input.absent(),
  val location: Input<PropertyLocationInput?> = Input.absent(),
  val propertyAesthestic: Input<PropertyAestheticInput?> = Input.absent(),
  val propertyConfirmation: Input<PropertyConfirmationInput?> = Input.absent(),
  val propertyContactPerson: Input<PropertyContactPersonInput?> = Input.absent(),
  val propertyCriterial: Input<PropertyCriterialInput?> = Input.absent(),
  val propertyLocation: Input<PropertyLocationInput?> = Input.absent(),
  val propertyUtilities: Input<PropertyUtilitiesInput?> = Input.absent()
) : InputType {
  // The returned lambda reads the fields only when the writer runs it, not when `marshaller()` is
  // called. Because every property is a `val`, the output always matches the values the object was
  // built with.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    // `id` is a non-nullable `Double` with no `Input` wrapper, so it is written unconditionally
    // and is the one key always present in the serialized object.
    writer ->
    writer.writeDouble("id", id)
    // Every optional field below follows the same rule. With `Input.absent()`, `defined` is false
    // and the key is omitted. With `Input.fromNullable(null)`, `defined` is true and the writer
    // receives `("isAsset", null)`, so the key is sent with a null value. With
    // `Input.fromNullable(true)`, the key is sent as `true`.
    if (isAsset.defined) {
      writer.writeBoolean("isAsset", isAsset.value)
    }
    // Numeric identifiers are carried as `Double`. Integers above 2^53 cannot all be represented
    // exactly: 9007199254740993 becomes 9007199254740992 before it ever reaches the writer.
    if (applicantId.defined) {
      writer.writeDouble("applicantId", applicantId.value)
    }
    if (organisationId.defined) {
      writer.writeDouble("organisationId", organisationId.value)
    }
    if (groupId.defined) {
      writer.writeDouble("groupId", groupId.value)
    }
    if (opsStatusId.defined) {
      writer.writeDouble("opsStatusId", opsStatusId.value)
    }
    // Timestamps such as this one are plain strings and no format is checked here. Whatever text
    // the caller supplies is written as is.
    if (createdAt.defined) {
      writer.writeString("createdAt", createdAt.value)
    }
    if (agentStatusCode.defined) {
      writer.writeString("agentStatusCode", agentStatusCode.value)
    }
    if (agentComment.defined) {
      writer.writeString("agentComment", agentComment.value)
    }
    if (verificationFailureReason.defined) {
      writer.writeString("verificationFailureReason", verificationFailureReason.value)
    }
    if (updatedAt.defined) {
      writer.writeString("updatedAt", updatedAt.value)
    }
    if (assignedBy.defined) {
      writer.writeString("assignedBy", assignedBy.value)
    }
    if (approvedBy.defined) {
      writer.writeString("approvedBy", approvedBy.value)
    }
    if (rejectedAt.defined) {
      writer.writeString("rejectedAt", rejectedAt.value)
    }
    if (rejectedBy.defined) {
      writer.writeString("rejectedBy", rejectedBy.value)
    }
    if (updatedBy.defined) {
      writer.writeString("updatedBy", updatedBy.value)
    }
    if (consentReference.defined) {
      writer.writeString("consentReference", consentReference.value)
    }
    // `orderNumber` and `fulfillmentNumber` are also `Double`, so a whole number like 42 is held
    // as 42.0. How it appears on the wire depends on the writer.
    if (orderNumber.defined) {
      writer.writeDouble("orderNumber", orderNumber.value)
    }
    if (fulfillmentNumber.defined) {
      writer.writeDouble("fulfillmentNumber", fulfillmentNumber.value)
    }
    if (agentCommission.defined) {
      writer.writeDouble("agentCommission", agentCommission.value)
    }
    if (requestSource.defined) {
      writer.writeString("requestSource", requestSource.value)
    }
    if (agentPaymentReference.defined) {
      writer.writeString("agentPaymentReference", agentPaymentReference.value)
    }
    if (archived.defined) {
      writer.writeBoolean("archived", archived.value)
    }
    if (agentSubmittedAt.defined) {
      writer.writeString("agentSubmittedAt", agentSubmittedAt.value)
    }
    if (timeToCompletion.defined) {
      writer.writeDouble("timeToCompletion", timeToCompletion.value)
    }
    // `price`, `specialPrice`, `discount` and `overrideAgentCommission` are each written
    // independently of the others. No relationship among them, such as a discount being below the
    // price, is enforced in this class.
    if (price.defined) {
      writer.writeDouble("price", price.value)
    }
    if (specialPrice.defined) {
      writer.writeDouble("specialPrice", specialPrice.value)
    }
    if (discount.defined) {
      writer.writeDouble("discount", discount.value)
    }
    if (overrideAgentCommission.defined) {
      writer.writeDouble("overrideAgentCommission", overrideAgentCommission.value)
    }
    if (commissionComment.defined) {
      writer.writeString("commissionComment", commissionComment.value)
    }
    if (slaHour.defined) {
      writer.writeDouble("slaHour", slaHour.value)
    }
    if (canContactPoc.defined) {
      writer.writeBoolean("canContactPoc", canContactPoc.value)
    }
    if (assignedAt.defined) {
      writer.writeString("assignedAt", assignedAt.value)
    }
    if (apiReference.defined) {
      writer.writeString("apiReference", apiReference.value)
    }
    if (bundleCode.defined) {
      writer.writeString("bundleCode", bundleCode.value)
    }
    if (adminComment.defined) {
      writer.writeString("adminComment", adminComment.value)
    }
    if (requestedAt.defined) {
      writer.writeString("requestedAt", requestedAt.value)
    }
    if (approvedAt.defined) {
      writer.writeString("approvedAt", approvedAt.value)
    }
    if (stateId.defined) {
      writer.writeDouble("stateId", stateId.value)
    }
    if (lgaId.defined) {
      writer.writeDouble("lgaId", lgaId.value)
    }
    // Latitude and longitude are passed through without range checks. A value such as 200.0 is
    // written exactly as given.
    if (latitude.defined) {
      writer.writeDouble("latitude", latitude.value)
    }
    if (longitude.defined) {
      writer.writeDouble("longitude", longitude.value)
    }
    if (userId.defined) {
      writer.writeDouble("userId", userId.value)
    }
    if (statusId.defined) {
      writer.writeDouble("statusId", statusId.value)
    }
    // `verificationTypeCode` is a separate string from the nested `verificationType` object
    // written further down. Setting one does not fill in the other.
    if (verificationTypeCode.defined) {
      writer.writeString("verificationTypeCode", verificationTypeCode.value)
    }
    if (agentId.defined) {
      writer.writeDouble("agentId", agentId.value)
    }
    if (isLate.defined) {
      writer.writeBoolean("isLate", isLate.value)
    }
    if (isVague.defined) {
      writer.writeBoolean("isVague", isVague.value)
    }
    if (slaElapse.defined) {
      writer.writeDouble("slaElapse", slaElapse.value)
    }
    // For nested inputs, a null value turns into a null marshaller through `?.`, so the key is
    // written with null. A non-null value delegates to that object's own `marshaller()`, which
    // then decides which of its fields appear.
    if (propertyBasic.defined) {
      writer.writeObject("propertyBasic", propertyBasic.value?.marshaller())
    }
    if (exteriorPhotos.defined) {
      writer.writeObject("exteriorPhotos", exteriorPhotos.value?.marshaller())
    }
    if (interiorPhotos.defined) {
      writer.writeObject("interiorPhotos", interiorPhotos.value?.marshaller())
    }
    if (verificationType.defined) {
      writer.writeObject("verificationType", verificationType.value?.marshaller())
    }
    // `location` and `propertyLocation` both hold a `PropertyLocationInput` but are written under
    // different keys. The caller must define whichever one the request needs, or both.
    if (location.defined) {
      writer.writeObject("location", location.value?.marshaller())
    }
    // The key passed to the writer is a literal string, independent of the Kotlin property name.
    // Renaming a property leaves the sent key unchanged unless this string is edited as well.
    if (propertyAesthestic.defined) {
      writer.writeObject("propertyAesthestic", propertyAesthestic.value?.marshaller())
    }
    if (propertyConfirmation.defined) {
      writer.writeObject("propertyConfirmation", propertyConfirmation.value?.marshaller())
    }
    if (propertyContactPerson.defined) {
      writer.writeObject("propertyContactPerson", propertyContactPerson.value?.marshaller())
    }
    if (propertyCriterial.defined) {
      writer.writeObject("propertyCriterial", propertyCriterial.value?.marshaller())
    }
    if (propertyLocation.defined) {
      writer.writeObject("propertyLocation", propertyLocation.value?.marshaller())
    }
    // This is the last write. The key order in the output matches the constructor's parameter
    // order, so a new field should be added both there and here to keep the two lists in step.
    if (propertyUtilities.defined) {
      writer.writeObject("propertyUtilities", propertyUtilities.value?.marshaller())
    }
  }
}
