package ng.verifyme.agent.remote.type

import a2.e_2
import a2.f_2
import y1.k_2

data class AgentAvailabilityInput(
    val status: Boolean
) : k_2 {
    override fun marshaller(): e_2 = object : e_2 {
        override fun a(writer: f_2) {
            // status is required, so it is written on every call.
            writer.g("status",status)
        }
    }
}
