/*
 * Describes a set of optional GraphQL filter criteria for property queries, each held in an Apollo
 * Input wrapper, and turns them into request variables through a marshaller. The marshaller checks
 * every field in turn and writes it only when the Input is defined. Absent fields are left out of
 * the request, while a defined null is passed to the writer as null. Unlike the other fields,
 * isLive starts out defined as true.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class PropertyFilter(
    val statusId: Input<Double?> = Input.absent(),
    val opsStatusId: Input<Double?> = Input.absent(),
    val verificationTypeCode: Input<String?> = Input.absent(),
    val isAsset: Input<Boolean?> = Input.absent(),
    val isLate: Input<Boolean?> = Input.absent(),
    val lgaId: Input<Double?> = Input.absent(),
    val approvedAtRange: Input<DateRange?> = Input.absent(),
    val isLive: Input<Boolean?> = Input.optional(true),
    val agentId: Input<Double?> = Input.absent(),
) : InputType {
  /**
   * Each call builds a new anonymous marshaller that reads this immutable instance's fields when
   * Apollo hands it a writer.
   */
  override fun marshaller(): InputFieldMarshaller {
    return object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        if (statusId.defined) {
          writer.writeDouble("statusId", statusId.value)
        }
        if (opsStatusId.defined) {
          writer.writeDouble("opsStatusId", opsStatusId.value)
        }
        if (verificationTypeCode.defined) {
          writer.writeString("verificationTypeCode", verificationTypeCode.value)
        }
        if (isAsset.defined) {
          writer.writeBoolean("isAsset", isAsset.value)
        }
        if (isLate.defined) {
          writer.writeBoolean("isLate", isLate.value)
        }
        if (lgaId.defined) {
          writer.writeDouble("lgaId", lgaId.value)
        }
        if (approvedAtRange.defined) {
          // The nested DateRange is written through its own marshaller; if the range is defined
          // but holds null, the safe call passes a null marshaller.
          writer.writeObject("approvedAtRange", approvedAtRange.value?.marshaller())
        }
        // Because isLive defaults to Input.optional(true), this branch runs unless the caller
        // passes Input.absent(), so a default filter sends isLive = true.
        if (isLive.defined) {
          writer.writeBoolean("isLive", isLive.value)
        }
        if (agentId.defined) {
          writer.writeDouble("agentId", agentId.value)
        }
      }
    }
  }
}
