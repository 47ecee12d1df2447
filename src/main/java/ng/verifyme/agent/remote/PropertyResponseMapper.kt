package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Exposes Data1.read as a j_2. Null handling stays in read.
 */
class PropertyResponseMapper: j_2<FetchPropertiesQuery.Data1>{
    override fun a(responseReader: l_2): FetchPropertiesQuery.Data1 = FetchPropertiesQuery.Data1.read(responseReader)
}
