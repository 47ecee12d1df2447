package ng.verifyme.agent.remote.type

import a2.e_2
import a2.f_2
import y1.j_2
import y1.k_2

data class AgentPaymentHistoryInput(
    val pagination: PaginationInput,
    val filter: j_2<AgentAddressFilterInput?> = j_2.a()
) : k_2 {
    override fun marshaller(): e_2 = object : e_2 {
        override fun a(writer: f_2) {
            // Pagination is always written. The filter reuses the address filter type and is
            // written only when its flag is set.
            writer.d("pagination",pagination.marshaller())
            if (filter.b) {
                writer.d("filter", filter.a?.marshaller())
            }
        }
    }
}
