package ng.verifyme.agent.remote.type

import a2.e_2
import a2.f_2
import y1.j_2
import y1.k_2

data class AgentAddressRequestInput(
    val type: String,
    val pagination: PaginationInput,
    val filter: j_2<AgentAddressFilterInput?> = j_2.a()
) : k_2 {
    override fun marshaller(): e_2 = object : e_2 {
        override fun a(writer: f_2) {
            writer.f("type",type)
            writer.d("pagination",pagination.marshaller())
            // The filter is written only when its b flag is set. A null value then hands d null
            // rather than a marshaller.
            if (filter.b) {
                writer.d("filter", filter.a?.marshaller())
            }
        }
    }
}
