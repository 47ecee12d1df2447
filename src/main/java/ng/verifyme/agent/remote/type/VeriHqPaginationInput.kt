package ng.verifyme.agent.remote.type

import a2.e_2
import a2.f_2
import y1.j_2
import y1.k_2

data class VeriHqPaginationInput(
  val limit: j_2<Double?> = j_2.c.a(),
  val page: j_2<Double?> = j_2.c.a(),
  val orderBy: j_2<String?> = j_2.c.c("created_at"),
  val orderDir: j_2<String?> = j_2.c.c("DESC")
) : k_2 {
  // Writes only the fields that are defined
  override fun marshaller(): e_2 = object : e_2 {
    override fun a(writer: f_2) {
      if (limit.b) {
        writer.e("limit", limit.a)
      }
      if (page.b) {
        writer.e("page", page.a)
      }
      if (orderBy.b) {
        writer.f("orderBy", orderBy.a)
      }
      if (orderDir.b) {
        writer.f("orderDir", orderDir.a)
      }
    }
  }
}
