package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Exposes FetchProperties.read as a j_2, including its non-null list checks.
 */
class FetchPropertiesResponseMapper: j_2<FetchPropertiesQuery.FetchProperties>{
    override fun a(responseReader: l_2): FetchPropertiesQuery.FetchProperties = FetchPropertiesQuery.FetchProperties.read(responseReader)
}
