package ng.verifyme.agent.remote.type

import a2.e_2
import a2.f_2
import y1.j_2
import y1.k_2

/**
 * firstname, lastname and phone have no wrapper or default, so every caller must supply them and
 * the marshaller writes them unconditionally. All other fields default to j_2.c.a().
 */
data class UserInput(
  val firstname: String,
  val middlename: j_2<String?> = j_2.c.a(),
  val lastname: String,
  val email: j_2<String?> = j_2.c.a(),
  val phone: String,
  val password: j_2<String?> = j_2.c.a(),
  val organisationId: j_2<Double?> = j_2.c.a(),
  val groupId: j_2<Double?> = j_2.c.a(),
  val roleId: j_2<Double?> = j_2.c.a(),
  val industryId: j_2<String?> = j_2.c.a(),
  val cac: j_2<String?> = j_2.c.a(),
  val picture: j_2<String?> = j_2.c.a(),
  val companyName: j_2<String?> = j_2.c.a(),
  val companyAddress: j_2<String?> = j_2.c.a(),
  val jobTitle: j_2<String?> = j_2.c.a(),
  val userType: j_2<String?> = j_2.c.a(),
  val source: j_2<String?> = j_2.c.a(),
  val isAgent: j_2<Boolean?> = j_2.c.a(),
  val hasBike: j_2<Boolean?> = j_2.c.a(),
  val hasSmartphone: j_2<Boolean?> = j_2.c.a(),
  val agentLga: j_2<Double?> = j_2.c.a()
) : k_2 {
  // Writes the required fields always and the optional ones only when they are defined
  override fun marshaller(): e_2 = object : e_2 {
    // Each field is tested with its own b flag, so leaving one optional field unset drops only
    // that key. Fields are written in declaration order.
    override fun a(writer: f_2) {
      writer.f("firstname", firstname)
      if (middlename.b) {
        writer.f("middlename", middlename.a)
      }
      writer.f("lastname", lastname)
      if (email.b) {
        writer.f("email", email.a)
      }
      writer.f("phone", phone)
      if (password.b) {
        writer.f("password", password.a)
      }
      // These ids and agentLga are Double, so they go through e. Strings use f and booleans use g.
      if (organisationId.b) {
        writer.e("organisationId", organisationId.a)
      }
      if (groupId.b) {
        writer.e("groupId", groupId.a)
      }
      if (roleId.b) {
        writer.e("roleId", roleId.a)
      }
      if (industryId.b) {
        writer.f("industryId", industryId.a)
      }
      if (cac.b) {
        writer.f("cac", cac.a)
      }
      if (picture.b) {
        writer.f("picture", picture.a)
      }
      if (companyName.b) {
        writer.f("companyName", companyName.a)
      }
      if (companyAddress.b) {
        writer.f("companyAddress", companyAddress.a)
      }
      if (jobTitle.b) {
        writer.f("jobTitle", jobTitle.a)
      }
      if (userType.b) {
        writer.f("userType", userType.a)
      }
      if (source.b) {
        writer.f("source", source.a)
      }
      if (isAgent.b) {
        writer.g("isAgent", isAgent.a)
      }
      if (hasBike.b) {
        writer.g("hasBike", hasBike.a)
      }
      if (hasSmartphone.b) {
        writer.g("hasSmartphone", hasSmartphone.a)
      }
      if (agentLga.b) {
        writer.e("agentLga", agentLga.a)
      }
    }
  }
}
