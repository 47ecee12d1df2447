/*
 * Holds the basic details of a property as a GraphQL input object: name, type, cost, a schedule
 * date kept as a string, six photo slots and three photo metadata slots. Every field defaults to
 * Input.absent(), and marshaller() writes only the defined ones. Text and numbers go out as plain
 * scalars, while every photo and metadata value goes through the VFILEUPLOAD custom type.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PropertyBasicInput(
  val propertyName: Input<kotlin.String?> = Input.absent(),
  val propertyType: Input<kotlin.String?> = Input.absent(),
  val propertyCost: Input<kotlin.Double?> = Input.absent(),
  val scheduleDate: Input<kotlin.String?> = Input.absent(),
  val propertyPhoto1: Input<Any?> = Input.absent(),
  val propertyPhoto2: Input<Any?> = Input.absent(),
  val propertyPhoto3: Input<Any?> = Input.absent(),
  val propertyPhoto4: Input<Any?> = Input.absent(),
  val propertyPhoto5: Input<Any?> = Input.absent(),
  val photo4Meta: Input<Any?> = Input.absent(),
  val photo5Meta: Input<Any?> = Input.absent(),
  val photo6Meta: Input<Any?> = Input.absent(),
  val propertyPhoto6: Input<Any?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (propertyName.defined) {
      writer.writeString("propertyName", propertyName.value)
    }
    if (propertyType.defined) {
      writer.writeString("propertyType", propertyType.value)
    }
    if (propertyCost.defined) {
      writer.writeDouble("propertyCost", propertyCost.value)
    }
    if (scheduleDate.defined) {
      writer.writeString("scheduleDate", scheduleDate.value)
    }
    // writeCustom passes the raw Any? value on unchanged. How it is converted depends on the
    // adapter the client registers for CustomType.VFILEUPLOAD, since this class does no type
    // checking of its own.
    if (propertyPhoto1.defined) {
      writer.writeCustom("propertyPhoto1", CustomType.VFILEUPLOAD, propertyPhoto1.value)
    }
    if (propertyPhoto2.defined) {
      writer.writeCustom("propertyPhoto2", CustomType.VFILEUPLOAD, propertyPhoto2.value)
    }
    if (propertyPhoto3.defined) {
      writer.writeCustom("propertyPhoto3", CustomType.VFILEUPLOAD, propertyPhoto3.value)
    }
    if (propertyPhoto4.defined) {
      writer.writeCustom("propertyPhoto4", CustomType.VFILEUPLOAD, propertyPhoto4.value)
    }
    if (propertyPhoto5.defined) {
      writer.writeCustom("propertyPhoto5", CustomType.VFILEUPLOAD, propertyPhoto5.value)
    }
    // Write order differs from declaration order: propertyPhoto6 is written after propertyPhoto5
    // and before the metadata fields, although it is declared last.
    if (propertyPhoto6.defined) {
      writer.writeCustom("propertyPhoto6", CustomType.VFILEUPLOAD, propertyPhoto6.value)
    }
    // The metadata slots use the same VFILEUPLOAD custom type as the photos rather than a separate
    // scalar. They exist only for slots four to six.
    if (photo4Meta.defined) {
      writer.writeCustom("photo4Meta", CustomType.VFILEUPLOAD, photo4Meta.value)
    }
    if (photo5Meta.defined) {
      writer.writeCustom("photo5Meta", CustomType.VFILEUPLOAD, photo5Meta.value)
    }
    if (photo6Meta.defined) {
      writer.writeCustom("photo6Meta", CustomType.VFILEUPLOAD, photo6Meta.value)
    }
  }
}
