package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Exposes PropertyLocation.read as a j_2. Null handling stays in read.
 */
class PropertyLocationResponseMapper: j_2<FetchPropertiesQuery.PropertyLocation>{
    override fun a(responseReader: l_2): FetchPropertiesQuery.PropertyLocation = FetchPropertiesQuery.PropertyLocation.read(responseReader)
}
