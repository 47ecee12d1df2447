package ng.verifyme.agent.remote.type

import a2.e_2
import a2.f_2
import y1.j_2
import y1.k_2

/**
 * Each field has its own set flag, so any subset of the five fields can be sent.
 */
data class PropertyCriterialInput(
    val hasEmergencyExit: j_2<Boolean?> = j_2.c.a(),
    val hasWindowsBurglaryProof: j_2<Boolean?> = j_2.c.a(),
    val hasDoorsBurglaryProof: j_2<Boolean?> = j_2.c.a(),
    val areElectricWiresExposed: j_2<Boolean?> = j_2.c.a(),
    val additionalSafetyComment: j_2<String?> = j_2.c.a(),
) : k_2 {
    // Only fields marked as set are written.
    override fun marshaller(): e_2 = object : e_2 {
        override fun a(writer: f_2) {
            // Testing the flag rather than the value means a field set to null is still sent,
            // unlike one left out.
            if (hasEmergencyExit.b) {
                // Boolean fields go through writer.g; the text comment below uses writer.f, like
                // the contact fields.
                writer.g("hasEmergencyExit", hasEmergencyExit.a)
            }
            if (hasWindowsBurglaryProof.b) {
                writer.g("hasWindowsBurglaryProof", hasWindowsBurglaryProof.a)
            }
            if (hasDoorsBurglaryProof.b) {
                writer.g("hasDoorsBurglaryProof", hasDoorsBurglaryProof.a)
            }
            if (areElectricWiresExposed.b) {
                writer.g("areElectricWiresExposed", areElectricWiresExposed.a)
            }
            if (additionalSafetyComment.b) {
                writer.f("additionalSafetyComment", additionalSafetyComment.a)
            }
        }
    }
}
