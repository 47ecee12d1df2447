package ng.verifyme.agent.remote.type

import a2.e_2
import a2.f_2
import y1.j_2
import y1.k_2

data class AgentAddressRequestByIdInput(
    val id: Double,
    val legacyId: j_2<Double?> = j_2.a(),
    val agentId: j_2<Double?> = j_2.a(),
    val source: j_2<String?> = j_2.a(),
    val verificationTypeCode: j_2<String?> = j_2.a(),
    val comment: j_2<String?> = j_2.a()
) : k_2 {
    override fun marshaller(): e_2 = object : e_2 {
        override fun a(writer: f_2) {
            // Only id is always written. Each other field is written only when its b flag is set,
            // so unset fields add no key at all.
            writer.e("id",id)
            if (legacyId.b) {
                writer.e("legacyId", legacyId.a)
            }
            if (agentId.b) {
                writer.e("agentId", agentId.a)
            }
            if (source.b) {
                writer.f("source", source.a)
            }
            if (verificationTypeCode.b) {
                writer.f("verificationTypeCode", verificationTypeCode.a)
            }
            if (comment.b) {
                writer.f("comment", comment.a)
            }
        }
    }
}
