/*
 * Holds a user's details as a GraphQL input object and writes them field by field through an
 * InputFieldWriter. Callers build the data class, the marshaller is requested from it, and marshal
 * then emits each field in declaration order, skipping every optional field that was never
 * defined.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * firstname, lastname and phone have no wrapper or default, so every caller must supply them and
 * the marshaller writes them unconditionally. All other fields default to Input.absent().
 */
data class UserInput(
  val firstname: String,
  val middlename: Input<String?> = Input.absent(),
  val lastname: String,
  val email: Input<String?> = Input.absent(),
  val phone: String,
  val password: Input<String?> = Input.absent(),
  val organisationId: Input<Double?> = Input.absent(),
  val groupId: Input<Double?> = Input.absent(),
  val roleId: Input<Double?> = Input.absent(),
  val industryId: Input<String?> = Input.absent(),
  val cac: Input<String?> = Input.absent(),
  val picture: Input<String?> = Input.absent(),
  val companyName: Input<String?> = Input.absent(),
  val companyAddress: Input<String?> = Input.absent(),
  val jobTitle: Input<String?> = Input.absent(),
  val userType: Input<String?> = Input.absent(),
  val source: Input<String?> = Input.absent(),
  val isAgent: Input<Boolean?> = Input.absent(),
  val hasBike: Input<Boolean?> = Input.absent(),
  val hasSmartphone: Input<Boolean?> = Input.absent(),
  val agentLga: Input<Double?> = Input.absent()
) : InputType {
  // Writes the required fields always and the optional ones only when they are defined
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    // Field order here follows the constructor order. Each optional value is tested with defined
    // rather than for null, so a field whose Input is defined but holds null still reaches the
    // writer with a null value, while an absent one produces no key at all.
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("firstname", firstname)
      if (middlename.defined) {
        writer.writeString("middlename", middlename.value)
      }
      writer.writeString("lastname", lastname)
      if (email.defined) {
        writer.writeString("email", email.value)
      }
      writer.writeString("phone", phone)
      if (password.defined) {
        writer.writeString("password", password.value)
      }
      // The three ids are written as doubles. For example, organisationId = Input.optional(7.0)
      // writes 7.0 under organisationId, so a whole number is carried as a Double.
      if (organisationId.defined) {
        writer.writeDouble("organisationId", organisationId.value)
      }
      if (groupId.defined) {
        writer.writeDouble("groupId", groupId.value)
      }
      if (roleId.defined) {
        writer.writeDouble("roleId", roleId.value)
      }
      if (industryId.defined) {
        writer.writeString("industryId", industryId.value)
      }
      if (cac.defined) {
        writer.writeString("cac", cac.value)
      }
      if (picture.defined) {
        writer.writeString("picture", picture.value)
      }
      if (companyName.defined) {
        writer.writeString("companyName", companyName.value)
      }
      if (companyAddress.defined) {
        writer.writeString("companyAddress", companyAddress.value)
      }
      if (jobTitle.defined) {
        writer.writeString("jobTitle", jobTitle.value)
      }
      if (userType.defined) {
        writer.writeString("userType", userType.value)
      }
      if (source.defined) {
        writer.writeString("source", source.value)
      }
      // The three flags go through writeBoolean. Leaving isAgent absent sends nothing for it,
      // which differs from sending false.
      if (isAgent.defined) {
        writer.writeBoolean("isAgent", isAgent.value)
      }
      if (hasBike.defined) {
        writer.writeBoolean("hasBike", hasBike.value)
      }
      if (hasSmartphone.defined) {
        writer.writeBoolean("hasSmartphone", hasSmartphone.value)
      }
      // agentLga is numeric like the ids and also goes through writeDouble, as the last field
      // written.
      if (agentLga.defined) {
        writer.writeDouble("agentLga", agentLga.value)
      }
    }
  }
}
