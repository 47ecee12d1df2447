/*
 * Builds the GraphQL variables for an agent update, with every field wrapped in Apollo's Input so
 * a caller sets only the fields it wants to change. The marshaller writes just those set fields to
 * an InputFieldWriter, and nested objects and list items are written through their own marshallers
 * (BankDetailsUpdateInput, StateInput and LgaInput).
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Every property defaults to Input.absent(), so a constructor call that names one field leaves all
 * the others out of the request.
 */
data class UpdateAgentInput(
    val id: Input<Double> = Input.absent(),
    val firstname: Input<String> = Input.absent(),
    val lastname: Input<String> = Input.absent(),
    val password: Input<String> = Input.absent(),
    val picture: Input<String> = Input.absent(),
    val phone: Input<String> = Input.absent(),
    val email: Input<String> = Input.absent(),
    val bankDetails: Input<BankDetailsUpdateInput> = Input.absent(),
    val source: Input<String> = Input.absent(),
    val state: Input<StateInput> = Input.absent(),
    val lgasToAdd: Input<List<LgaInput>> = Input.absent(),
    val lgasToRemove: Input<List<LgaInput>> = Input.absent()
) : InputType {
  /**
   * Writing depends on defined, not on null: an absent field never reaches the writer, while a
   * defined field whose value is null is passed to the writer as null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (id.defined) {
      writer.writeDouble("id", id.value)
    }
    if (firstname.defined) {
      writer.writeString("firstname", firstname.value)
    }
    if (lastname.defined) {
      writer.writeString("lastname", lastname.value)
    }
    if (password.defined) {
      writer.writeString("password", password.value)
    }
    if (picture.defined) {
      writer.writeString("picture", picture.value)
    }
    if (phone.defined) {
      writer.writeString("phone", phone.value)
    }
    if (email.defined) {
      writer.writeString("email", email.value)
    }
    if (bankDetails.defined) {
      // The safe call turns a defined null bankDetails into a null marshaller instead of throwing.
      writer.writeObject("bankDetails", bankDetails.value?.marshaller())
    }
    if (source.defined) {
      writer.writeString("source", source.value)
    }
    if (state.defined) {
      writer.writeObject("state", state.value?.marshaller())
    }
    if (lgasToAdd.defined) {
      // A ListWriter is built only for a non-null list, and each LgaInput is written as an object
      // through its own marshaller, in list order.
      writer.writeList("lgasToAdd", lgasToAdd.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          for (lga in value) {
            listItemWriter.writeObject(lga.marshaller())
          }
        }
      })
    }
    if (lgasToRemove.defined) {
      // This works the same way as lgasToAdd; an empty list still gives a ListWriter, but it
      // writes no items.
      writer.writeList("lgasToRemove", lgasToRemove.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          for (lga in value) {
            listItemWriter.writeObject(lga.marshaller())
          }
        }
      })
    }
  }
}
