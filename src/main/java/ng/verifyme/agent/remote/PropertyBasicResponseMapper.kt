package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Exposes PropertyBasic.read as a j_2. Null handling stays in read.
 */
class PropertyBasicResponseMapper: j_2<FetchPropertiesQuery.PropertyBasic>{
    override fun a(responseReader: l_2): FetchPropertiesQuery.PropertyBasic = FetchPropertiesQuery.PropertyBasic.read(responseReader)
}
