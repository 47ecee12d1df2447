package ng.verifyme.agent.remote.type

import a2.e_2
import a2.f_2
import y1.j_2
import y1.k_2

data class PropertyFetchInput(
    val pagination: j_2<VeriHqPaginationInput?> = j_2.c.a(),
    val filters: j_2<PropertyFilter?> = j_2.c.a(),
) : k_2 {
    // Only fields marked as set are written; nested inputs use their own marshaller.
    override fun marshaller(): e_2 = object : e_2 {
        override fun a(writer: f_2) {
            if (pagination.b) {
                // If set to null, the safe call yields null, so a null value is still written for
                // the key.
                writer.d("pagination", pagination.a?.marshaller())
            }
            if (filters.b) {
                writer.d("filters", filters.a?.marshaller())
            }
        }
    }
}
