/*
 * Carries a property's bedroom and bathroom counts plus its amenity and house-rule flags as an
 * Apollo GraphQL input object. Every field is an Apollo Input wrapper that defaults to absent. The
 * marshaller walks the fields in declaration order and passes each defined one to the
 * InputFieldWriter under a string key. Callers build the data class with only the fields they mean
 * to send, then the marshaller writes just those.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * As a data class it gets value equality and copy(), so one field can be changed with copy(hasWiFi
 * = ...) while every other Input keeps its absent-or-defined state.
 */
data class PropertyConfirmationInput(
  val numberOfBedrooms: Input<Double> = Input.absent(),
  val numberOfBathrooms: Input<Double> = Input.absent(),
  val hasClothStorageFurniture: Input<Boolean> = Input.absent(),
  val isSmokingAllowed: Input<Boolean> = Input.absent(),
  val areEventsAllowed: Input<Boolean> = Input.absent(),
  val areChildrenAllowed: Input<Boolean> = Input.absent(),
  val arePetsAllowed: Input<Boolean> = Input.absent(),
  val hasDryer: Input<Boolean> = Input.absent(),
  val hasLift: Input<Boolean> = Input.absent(),
  val hasHotWater: Input<Boolean> = Input.absent(),
  val hasTV: Input<Boolean> = Input.absent(),
  val hasAirConditioning: Input<Boolean> = Input.absent(),
  val hasFirstAidKit: Input<Boolean> = Input.absent(),
  val hasWashingMachine: Input<Boolean> = Input.absent(),
  val hasToiletries: Input<Boolean> = Input.absent(),
  val hasWiFi: Input<Boolean> = Input.absent(),
  val hasBunker: Input<Boolean> = Input.absent(),
  val hasSmokeDetector: Input<Boolean> = Input.absent(),
  val hasFireExtinguisher: Input<Boolean> = Input.absent(),
  val hasBreakfast: Input<Boolean> = Input.absent(),
  val hasTowel: Input<Boolean> = Input.absent(),
  val hasBedsheets: Input<Boolean> = Input.absent()
) : InputType {
  // Only fields that were explicitly set are written
  override fun marshaller(): InputFieldMarshaller =
      object : InputFieldMarshaller {
        // Writes two doubles followed by twenty booleans, one guarded block per field; if no field
        // is defined, nothing at all reaches the writer.
        override fun marshal(writer: InputFieldWriter) {
          // The check is on defined, not on the value. An Input that is defined but holds null
          // still passes, so null is written under the key, while an absent Input writes no key at
          // all.
          if (numberOfBedrooms.defined) {
            // The counts are typed Double, so a whole count such as 3 bedrooms has to be supplied
            // as 3.0 when building the Input.
            writer.writeDouble("numberOfBedrooms", numberOfBedrooms.value)
          }
          if (numberOfBathrooms.defined) {
            writer.writeDouble("numberOfBathrooms", numberOfBathrooms.value)
          }
          // Every boolean field from here on follows the same guard-then-write pattern as the
          // counts, using writeBoolean instead.
          if (hasClothStorageFurniture.defined) {
            writer.writeBoolean("hasClothStorageFurniture", hasClothStorageFurniture.value)
          }
          if (isSmokingAllowed.defined) {
            writer.writeBoolean("isSmokingAllowed", isSmokingAllowed.value)
          }
          if (areEventsAllowed.defined) {
            writer.writeBoolean("areEventsAllowed", areEventsAllowed.value)
          }
          if (areChildrenAllowed.defined) {
            writer.writeBoolean("areChildrenAllowed", areChildrenAllowed.value)
          }
          if (arePetsAllowed.defined) {
            writer.writeBoolean("arePetsAllowed", arePetsAllowed.value)
          }
          if (hasDryer.defined) {
            writer.writeBoolean("hasDryer", hasDryer.value)
          }
          if (hasLift.defined) {
            writer.writeBoolean("hasLift", hasLift.value)
          }
          if (hasHotWater.defined) {
            writer.writeBoolean("hasHotWater", hasHotWater.value)
          }
          if (hasTV.defined) {
            writer.writeBoolean("hasTV", hasTV.value)
          }
          if (hasAirConditioning.defined) {
            writer.writeBoolean("hasAirConditioning", hasAirConditioning.value)
          }
          if (hasFirstAidKit.defined) {
            writer.writeBoolean("hasFirstAidKit", hasFirstAidKit.value)
          }
          if (hasWashingMachine.defined) {
            writer.writeBoolean("hasWashingMachine", hasWashingMachine.value)
          }
          if (hasToiletries.defined) {
            writer.writeBoolean("hasToiletries", hasToiletries.value)
          }
          if (hasWiFi.defined) {
            writer.writeBoolean("hasWiFi", hasWiFi.value)
          }
          if (hasBunker.defined) {
            writer.writeBoolean("hasBunker", hasBunker.value)
          }
          if (hasSmokeDetector.defined) {
            writer.writeBoolean("hasSmokeDetector", hasSmokeDetector.value)
          }
          if (hasFireExtinguisher.defined) {
            writer.writeBoolean("hasFireExtinguisher", hasFireExtinguisher.value)
          }
          if (hasBreakfast.defined) {
            writer.writeBoolean("hasBreakfast", hasBreakfast.value)
          }
          if (hasTowel.defined) {
            writer.writeBoolean("hasTowel", hasTowel.value)
          }
          // The string key, not the Kotlin property name, is what gets written. A new field
          // therefore needs a constructor parameter and a matching block with its own key here, or
          // it is never sent.
          if (hasBedsheets.defined) {
            writer.writeBoolean("hasBedsheets", hasBedsheets.value)
          }
        }
      }
}
