package ng.verifyme.agent.remote.type

import a2.e_2
import a2.f_2
import y1.j_2
import y1.k_2

data class PropertyFilter(
    val statusId: j_2<Double?> = j_2.c.a(),
    val opsStatusId: j_2<Double?> = j_2.c.a(),
    val verificationTypeCode: j_2<String?> = j_2.c.a(),
    val isAsset: j_2<Boolean?> = j_2.c.a(),
    val isLate: j_2<Boolean?> = j_2.c.a(),
    val lgaId: j_2<Double?> = j_2.c.a(),
    val approvedAtRange: j_2<DateRange?> = j_2.c.a(),
    val isLive: j_2<Boolean?> = j_2.c.c(true),
    val agentId: j_2<Double?> = j_2.c.a(),
) : k_2 {
  override fun marshaller(): e_2 {
    return object : e_2 {
      override fun a(writer: f_2) {
        // A field is written only when its b flag is set; otherwise its key is left out.
        if (statusId.b) {
          writer.e("statusId", statusId.a)
        }
        if (opsStatusId.b) {
          writer.e("opsStatusId", opsStatusId.a)
        }
        if (verificationTypeCode.b) {
          writer.f("verificationTypeCode", verificationTypeCode.a)
        }
        if (isAsset.b) {
          writer.g("isAsset", isAsset.a)
        }
        if (isLate.b) {
          writer.g("isLate", isLate.a)
        }
        if (lgaId.b) {
          writer.e("lgaId", lgaId.a)
        }
        if (approvedAtRange.b) {
          // The safe call passes null on, rather than throwing, when the flag is set but the range
          // is null.
          writer.d("approvedAtRange", approvedAtRange.a?.marshaller())
        }
        // Only isLive has a default built by c(true) instead of a().
        if (isLive.b) {
          writer.g("isLive", isLive.a)
        }
        if (agentId.b) {
          writer.e("agentId", agentId.a)
        }
      }
    }
  }
}
