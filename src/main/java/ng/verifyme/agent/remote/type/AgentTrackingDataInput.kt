package ng.verifyme.agent.remote.type

import a2.e_2
import a2.f_2
import y1.j_2
import y1.k_2

data class AgentTrackingDataInput(
    val id: j_2<Double?> = j_2.a(),
    val userId: Double,
    val longitude: Double,
    val latitude: Double,
    val locationAction: String,
    val verificationId: Double,
    val verificationType: String,
    val createdAt: j_2<Any?> = j_2.a()
) : k_2 {
    override fun marshaller(): e_2 = object : e_2 {
        override fun a(writer: f_2) {
            // Only id and createdAt are optional. Every other field is written on every call.
            if (id.b) {
                writer.e("id", id.a)
            }
            writer.e("userId",userId)
            writer.e("longitude",longitude)
            writer.e("latitude",latitude)
            writer.f("locationAction",locationAction)
            writer.e("verificationId",verificationId)
            writer.f("verificationType",verificationType)
            if (createdAt.b) {
                // createdAt is typed Any? and is written tagged CustomType.DATETIME instead of
                // through e or f.
                writer.b("createdAt", CustomType.DATETIME, createdAt.a)
            }
        }
    }
}
