package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Exposes Data.read as a j_2. Null handling stays in read.
 */
class DataResponseMapper: j_2<FetchPropertiesQuery.Data>{
    override fun a(responseReader: l_2): FetchPropertiesQuery.Data = FetchPropertiesQuery.Data.read(responseReader)
}
