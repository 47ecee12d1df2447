package ng.verifyme.agent.remote.type

import a2.e_2
import a2.f_2
import y1.j_2
import y1.k_2

data class AgentPaymentHistoryTotalsInput(
    val dateRange: j_2<DateRange?> = j_2.a()
) : k_2 {
    override fun marshaller(): e_2 = object : e_2 {
        override fun a(writer: f_2) {
            // With dateRange unset, this marshaller writes no fields at all.
            if (dateRange.b) {
                writer.d("dateRange", dateRange.a?.marshaller())
            }
        }
    }
}
